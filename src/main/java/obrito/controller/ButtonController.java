package obrito.controller;

import java.awt.event.ActionListener;

import obrito.view.PlayAware;

/**
 * This is an interface for classes that are there to listen
 * to the events of a buttonpanel.
 * When an event is given it should give a new view of the
 * board or the animation of the steps needed to get there.
 */
public interface ButtonController extends ActionListener {

    /**
     * Next command string for the ActionEvent. This
     * should result in an increased view of the board according to the
     * solving of the problem.
     */
    static final String CMD_NEXT = "next";

    /**
     * Previous command string for the ActionEvent. this
     * should result in the view decreasing back to a step in the
     * process of solving the problem.
     */
    static final String CMD_PREV = "previous";

    /**
     * Play comand string for the ActionEvent. This should lead to the
     * view incrementally drawing the solution to a problem.
     */
    static final String CMD_PLAY = "play";

    /**
     * Stops the animation. It should result in a locked piontgoing from one
     * state to nother to stop at the state it is about to be in next.
     */
    static final String CMD_STOP = "stop";

    /**
     * Receives the view that is told when playing starts and stops.
     */
    void setPlayAware(PlayAware view);
}
