/*
 * Runs the app as an applet or, through main, as a standalone program: init creates the shared
 * AppRoot, start runs it, and stop disposes its window. destroy goes through AppRoot.quit, which
 * calls back into quit here and so ends in stop.
 */
package obrito;

import java.awt.Dimension;

import javax.swing.JApplet;

public class Applet extends JApplet implements ILifecycleController {
    boolean isStandalone = false;

    /**
     * Starts the program outside an applet host, calling init and start as a host does.
     */
    public static void main(String[] args) {
        Applet applet = new Applet();
        applet.isStandalone = true;
        applet.init();
        applet.start();
    }

    public void init() {
        try {
        	setSize(new Dimension(1, 1));
        	AppRoot.init(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void start() {
    	AppRoot.instance().run();
    }

    public void quit() {
    	stop();
    }
    
    public void stop() {
    	AppRoot.instance().win.dispose();
    }

    public void destroy() {
    	AppRoot.instance().quit();
    }

    public String getAppletInfo() {
        return AppRoot.APP_NAME + " Applet";
    }
}
