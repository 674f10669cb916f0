/*
 * Holds the single application object that builds the window, shows the starting board, solves it
 * and hands the quickest solution to an Animation driven by the window's buttons. init must be
 * called once with a lifecycle controller before instance() returns anything. run does all this on
 * whichever thread calls it, and quit passes control back to that controller.
 */
package obrito;

import java.util.Stack;

import javax.swing.UIManager;

import obrito.controller.Animation;
import obrito.model.Board;
import obrito.model.Solver;
import obrito.view.AppWindow;
import obrito.view.BoardView;

public class AppRoot implements Runnable {
	public static final String APP_NAME = "ObriTo";
	public static int ANIMATION_DELAY = 500;

	AppWindow win;
	Board model;
	BoardView view;

	private ILifecycleController lcc;

	private AppRoot(ILifecycleController lcc) {
		this.lcc = lcc;
	}

	private static AppRoot instance;

	public static AppRoot instance() {
		return instance;
	}

	/**
	 * A second call throws, so the controller given first is the one quit always reaches.
	 */
	public synchronized static void init(ILifecycleController lcc) {
		if (instance != null) {
			throw new RuntimeException("init already called");
		}
		instance = new AppRoot(lcc);
	}

	public void run() {
		try {
			// Any failure here is ignored and the default look and feel stays.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
		}
		win = new AppWindow(APP_NAME);
		model = Board.START_BOARD;
		view = new BoardView(model);
		view.setWidth(150);
		view.setHeight(200);

		win.showBoard(view);

		win.show();

		// now, create a solution and play it back
		Solver solver = new Solver(model);

		System.out.println("Computing the complete graph...");

		// solve computes the complete graph of board positions
		solver.solve();

		System.out.println("There are " + solver.getGraphSize()
				+ " possible positions on the board");

		System.out.println("Finding the best solution...");
		Stack solution = solver.getSolution();

		Animation controller = new Animation(solution, view);
		controller.setDelay(ANIMATION_DELAY);

		System.out.println("Quickest solution has " + solution.size()
				+ " moves");

		win.setButtonController(controller);
	}

	public void quit() {
		lcc.quit();
	}

}
