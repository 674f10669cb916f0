/*
 * Launches the program through Applet.main, finds its window by title among all frames, and walks
 * the component tree to reach the board view and the Play, << and >> buttons by their labels. It
 * then steps forward and back, starts and stops playback, and closes the window. Clicks and the
 * close run on the event thread through invokeAndWait, so their effects are in place before each
 * assertion.
 */
package obrito.view;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import junit.framework.Assert;
import junit.framework.TestCase;

import obrito.AppRoot;
import obrito.Applet;
import obrito.controller.ButtonController;
import obrito.model.Board;

/**
 * Starts the program as its main does and works its window: stepping, playing and closing.
 */
public class ApplicationTest extends TestCase {

    public void testStartAndControls() throws Exception {
        // Shortens the animation delay before the program starts, so the playback part of the test
        // runs quickly.
        AppRoot.ANIMATION_DELAY = 100;
        Applet.main(new String[0]);

        Frame win = null;
        Frame[] frames = Frame.getFrames();
        for (int i = 0; i < frames.length; i++) {
            if (AppRoot.APP_NAME.equals(frames[i].getTitle()))
                win = frames[i];
        }
        Assert.assertNotNull(win);
        List parts = new ArrayList();
        // The view and buttons may sit inside nested panels, so the whole tree is flattened first.
        collect(win, parts);
        BoardView view = null;
        AbstractButton play = null, prev = null, next = null;
        for (int i = 0; i < parts.size(); i++) {
            Object c = parts.get(i);
            if (c instanceof BoardView)
                view = (BoardView) c;
            else if (c instanceof AbstractButton) {
                AbstractButton b = (AbstractButton) c;
                if (b.getText().equals("Play"))
                    play = b;
                else if (b.getText().equals("<<"))
                    prev = b;
                else if (b.getText().equals(">>"))
                    next = b;
            }
        }
        Assert.assertNotNull(view);
        Assert.assertEquals(Board.START_BOARD, view.model);

        // >> moves to a neighbour of the start board, and << returns to the start board itself.
        click(next);
        Assert.assertTrue(Board.START_BOARD.getNeighbours().contains(view.model));
        click(prev);
        Assert.assertEquals(Board.START_BOARD, view.model);

        click(play);
        Assert.assertEquals("Stop", play.getText());
        // While playing, Play reads Stop and both step buttons are disabled.
        Assert.assertFalse(prev.isEnabled());
        Assert.assertFalse(next.isEnabled());
        // The controller takes next at once while playing, not after the last frame.
        Thread.sleep(300);
        long start = System.currentTimeMillis();
        // Calling the listener directly gets past the disabled button, which would ignore a click;
        // the call must return within a second.
        next.getActionListeners()[0].actionPerformed(
                new ActionEvent(next, ActionEvent.ACTION_PERFORMED, ButtonController.CMD_NEXT));
        Assert.assertTrue(System.currentTimeMillis() - start < 1000);
        click(play);
        // Stopping may finish after the click returns, so the label is polled up to 100 times at
        // 20 ms, about two seconds in all.
        for (int i = 0; i < 100 && !play.getText().equals("Play"); i++)
            Thread.sleep(20);
        Assert.assertEquals("Play", play.getText());
        Assert.assertTrue(prev.isEnabled());
        Assert.assertTrue(next.isEnabled());

        final Frame frame = win;
        // The close event is sent on the event thread and awaited, and the window is expected to
        // be disposed by the time it returns.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
            }
        });
        Assert.assertFalse(win.isDisplayable());
    }

    /**
     * Adds every descendant of c to parts, each parent before its own children.
     */
    private void collect(Container c, List parts) {
        Component[] cs = c.getComponents();
        for (int i = 0; i < cs.length; i++) {
            parts.add(cs[i]);
            if (cs[i] instanceof Container)
                collect((Container) cs[i], parts);
        }
    }

    /**
     * Clicks on the event thread and waits until the button's listeners have run.
     */
    private void click(final AbstractButton b) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                b.doClick();
            }
        });
    }
}
