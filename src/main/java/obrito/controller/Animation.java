package obrito.controller;

import java.awt.event.ActionEvent;
import java.util.Stack;

import obrito.model.Board;
import obrito.view.BoardView;
import obrito.view.PlayAware;

/**
 * This Animator takes a stack of models and an instance
 * of a boardview class. It displays the models on
 * the view in forward or backward order.
 * It also takes events to play, pause, step forward etc.
 */
public class Animation implements ButtonController {
    /**
     * Frames still to show; forward() pops from here, so the top of the stack is the next frame.
     */
    private Stack models;
    /**
     * Frames already shown; its top is the board currently on the view.
     */
    private Stack playedModels;
    private BoardView view;
    private int delay;
    private boolean playing;
    private PlayAware playView;
    private Thread playThread;

    /**
     * Sets up a new animation from a stack of models
     * and a boardview class that it will animate. Also
     * sets up the delay between two frames.
     */
    public Animation(Stack models, BoardView view) {
        this.models = models;
        this.playedModels = new Stack();
        this.view = view;
        this.delay = 500;
        // Shows the first frame at once, so the view is never blank while models has boards.
        forward();
    }

    /**
     * Makes the animation. This method returns only when the
     * animation is completed or stopped. Animation starts to display frames
     * from models given in constructor. Only each frame holds the lock, so
     * next and previous are taken while it plays.
     */
    final void animate() {
        // Runs on the play thread; interrupt() from the stop command ends the loop either here or
        // inside the sleep.
        while (!models.empty() && Thread.interrupted() == false) {
            forward();
            try {
                Thread.sleep(delay);
            } catch (InterruptedException ie) {
                // Ends the loop when stop arrives during the sleep. The interrupt flag stays
                // cleared.
                break;
            }
        }
    }

    /**
     * Moves one board from models to playedModels and shows it; does nothing once models is empty.
     */
    private synchronized void forward() {
        if (models.isEmpty())
            return;
        Board board = (Board) models.pop();
        playedModels.push(board);
        view.setModel(board);
    }

    /**
     * Puts the shown board back on models and shows the one before it. When only one board had
     * been played, the view keeps showing the board that was just returned.
     */
    private synchronized void backward() {
        if (playedModels.isEmpty())
            return;
        Board board = (Board) playedModels.pop();
        models.push(board);
        if (playedModels.isEmpty())
            return;
        view.setModel((Board) playedModels.peek());
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    /**
     * Conatins the functions for the buttons.
     * The action command is the keyword and might be
     * play, stop, next or previous.
     */
    public void actionPerformed(ActionEvent e) {
        String cmd = e.getActionCommand();
        if (cmd.equals(CMD_PLAY)) {
            // Only one play thread at a time; a second play command while playing is ignored.
            if (playing)
                return;
            setPlaying(true);
            playThread = new Thread(new Runnable() {
                public void run() {
                    animate();
                    // Runs whether animate() ran out of frames or was stopped, so the playing
                    // state is reset either way.
                    setPlaying(false);
                }
            });
            playThread.start();
        } else if (cmd.equals(CMD_NEXT)) {
            forward();
        } else if (cmd.equals(CMD_PREV)) {
            backward();
        } else if (cmd.equals(CMD_STOP) && playThread != null) {
            playThread.interrupt();
            playThread = null;
        }
    }

    public void setPlayAware(PlayAware view) {
        this.playView = view;
    }

    final void setPlaying(boolean playing) {
        this.playing = playing;
        // playView must have been set through setPlayAware before play is used, or this call fails
        // on null.
        playView.playingChanged(playing);
    }

}
