package obrito.view;

/** Views with this interface will update themselves according to 
 * play state.
 */
public interface PlayAware {
    /** Called whenever the play status changes.
     */
    void playingChanged(boolean playing);

}
