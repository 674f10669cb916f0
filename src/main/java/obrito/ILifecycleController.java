/*
 * Host callbacks passed to AppRoot.init; AppRoot calls quit, and Applet implements both.
 */
package obrito;

public interface ILifecycleController {
	void start();
	void quit();
}
