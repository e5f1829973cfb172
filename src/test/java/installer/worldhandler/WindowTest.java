/*
 * Drives the installer window's other buttons and its start class, checking the folder shown in
 * the path field and what each button's dialog shows. Each test opens the frame on the event
 * thread through Dialogs, and the after step closes it again.
 */
package installer.worldhandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import java.awt.Window;
import java.io.File;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WindowTest {

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	@After
	public void close() throws Exception {

		SwingUtilities.invokeAndWait(Frame::close);

	}

	@Test
	public void startShowsFolderAndExitCloses() throws Exception {

		Window window = Dialogs.open(temp.getRoot());

		assertTrue(window.isShowing());
		assertEquals(temp.getRoot().getAbsolutePath(), ButtonPanel.path.getText());
		// Install is the root pane's default button, so Enter presses it.
		assertSame(ButtonPanel.install, ((JFrame) window).getRootPane().getDefaultButton());

		// Cancel raises no dialog and leaves the window disposed.
		assertTrue(Dialogs.press(ButtonPanel.cancel, null).isEmpty());
		assertFalse(window.isDisplayable());

	}

	@Test
	public void startClassOpensDefaultGameFolder() throws Exception {

		// Skipped where APPDATA is set, because Main then prefers it to the home folder.
		assumeTrue(System.getenv("APPDATA") == null);
		// Main builds the Frame, so it runs on the event thread just as Dialogs.open does.
		SwingUtilities.invokeAndWait(() -> Main.main(new String[0]));

		assertEquals(new File(System.getProperty("user.home"), ".minecraft").getAbsolutePath(),
				ButtonPanel.path.getText());

	}

	@Test
	public void changelogShowsCurrentVersion() throws Exception {

		Dialogs.open(temp.getRoot());
		List<Dialogs.Shown> shown = Dialogs.press(ButtonPanel.changelog, null);

		assertEquals(1, shown.size());
		assertTrue(shown.get(0).message.startsWith("Changelog " + Util.VERSION));
		assertTrue(shown.get(0).title.endsWith(Util.VERSION));

	}

	@Test
	public void changeFolderTakesOnlyApprovedFolder() throws Exception {

		Dialogs.open(temp.getRoot());
		File approved = temp.newFolder("approved"), clicked = temp.newFolder("clicked");

		Dialogs.press(ButtonPanel.directory, chooser -> {
			chooser.setSelectedFile(approved);
			chooser.approveSelection();
		});
		assertEquals(approved.getPath(), ButtonPanel.path.getText());

		// A cancelled chooser must leave the approved folder in the path field.
		Dialogs.press(ButtonPanel.directory, chooser -> {
			chooser.setSelectedFile(clicked);
			chooser.cancelSelection();
		});
		assertEquals(approved.getPath(), ButtonPanel.path.getText());

	}

}
