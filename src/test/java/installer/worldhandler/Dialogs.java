package installer.worldhandler;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Opens the installer's window and presses its buttons. Each modal dialog is closed as it appears,
 * and what it showed is handed back, so a test asserts what a user would read.
 */
class Dialogs {

	// Attributes
	static class Shown {

		final String title, message;

		Shown(String title, String message) {

			this.title = title;
			this.message = message;

		}

	}

	// Methods
	static Window open(final File dir) throws Exception {

		SwingUtilities.invokeAndWait(() -> new Frame(dir));
		return SwingUtilities.getWindowAncestor(ButtonPanel.install);

	}

	/**
	 * Presses the button; a message dialog is answered with OK, a folder chooser is handed to the
	 * chooser's answer.
	 */
	static List<Shown> press(AbstractButton button, Consumer<JFileChooser> chooser)
			throws Exception {

		final List<Shown> shown = new ArrayList<Shown>();
		Timer timer = new Timer(20, e -> {

			for (Window window : Window.getWindows()) {

				if (!(window instanceof JDialog) || !window.isShowing())
					continue;

				JDialog dialog = (JDialog) window;
				JOptionPane pane = find(dialog, JOptionPane.class);

				if (pane != null) {
					shown.add(new Shown(dialog.getTitle(), String.valueOf(pane.getMessage())));
					pane.setValue(JOptionPane.OK_OPTION);
				} else {
					chooser.accept(find(dialog, JFileChooser.class));
				}

			}

		});

		timer.start();
		try {
			SwingUtilities.invokeAndWait(button::doClick);
		} finally {
			timer.stop();
		}
		return shown;

	}

	private static <T> T find(Container container, Class<T> type) {

		for (Component c : container.getComponents()) {

			if (type.isInstance(c))
				return type.cast(c);

			T found = c instanceof Container ? find((Container) c, type) : null;

			if (found != null)
				return found;

		}

		return null;

	}

}
