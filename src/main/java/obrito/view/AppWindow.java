/*
 * Builds the main frame, with a row of Play, previous and next buttons along the bottom. The
 * buttons stay disabled until setButtonController attaches a controller. That call enables them
 * and registers the window as the controller's PlayAware, so playingChanged can switch the play
 * button between Play and Stop and lock the stepping buttons during play. showBoard puts a board
 * view in the centre and packs the frame. Closing the window hands off to AppRoot's quit.
 */
package obrito.view;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

import obrito.AppRoot;
import obrito.controller.ButtonController;

/** The main app window containing the board and all controls.
 */
public class AppWindow extends JFrame implements PlayAware {
    // controls
    private JButton playButton;
    private JButton nextButton;
    private JButton prevButton;

    /**
     * init runs in the constructor, so the buttons exist before setButtonController or
     * playingChanged can touch them.
     */
    public AppWindow(String name) {
        super(name);

        this.init();
    }

    private void init() {
        this.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                AppRoot.instance().quit();
            }
        });

        Container cp = this.getContentPane();
        cp.setLayout(new BorderLayout());

        // button panel
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
        // "play"/"stop" button
        playButton = new JButton("Play");
        // Disabled because no listener is attached yet, so a click at this point would do nothing.
        playButton.setEnabled(false);
        playButton.setActionCommand(ButtonController.CMD_PLAY);
        // "next" button
        nextButton = new JButton(">>");
        nextButton.setEnabled(false);
        nextButton.setActionCommand(ButtonController.CMD_NEXT);
        // "previous" button
        prevButton = new JButton("<<");
        prevButton.setActionCommand(ButtonController.CMD_PREV);
        prevButton.setEnabled(false);
        // add buttons
        buttons.add(playButton);
        buttons.add(prevButton);
        buttons.add(nextButton);
        cp.add(buttons, BorderLayout.SOUTH);
    }

    public void showBoard(BoardView view) {
        Container cp = this.getContentPane();
        cp.add(view, BorderLayout.CENTER);
        // pack sizes the frame to the board's preferred size (150 by 200 by default) plus the
        // button row.
        this.pack();
    }
    /** Register a new controller for the buttons. */
    public void setButtonController(ButtonController ctrl) {
        // Listeners are added and never removed, so registering a second controller makes every
        // click reach both.
        prevButton.addActionListener(ctrl);
        nextButton.addActionListener(ctrl);
        playButton.addActionListener(ctrl);

        prevButton.setEnabled(true);
        nextButton.setEnabled(true);
        playButton.setEnabled(true);

        ctrl.setPlayAware(this);
    }

    /** PlayAware implementation:
     * Update buttons according to current play state.
     */
    public void playingChanged(boolean playing) {
        // Stepping is blocked during play, and the single play button swaps its command between
        // CMD_PLAY and CMD_STOP so one listener can tell start from stop.
        prevButton.setEnabled(!playing);
        nextButton.setEnabled(!playing);

        if (playing) {
            playButton.setText("Stop");
            playButton.setActionCommand(ButtonController.CMD_STOP);
        }
        else
        {
            playButton.setText("Play");
            playButton.setActionCommand(ButtonController.CMD_PLAY);

        }
    }
}
