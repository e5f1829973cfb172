/*
 * Installs into throwaway game folders by pressing the real install button through Dialogs, then
 * checks what is left in the mods folder and which message dialogs were answered. Each test builds
 * its folder under the temporary rule, install opens a new frame on it, and the after step closes
 * the frame.
 */
package installer.worldhandler;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class InstallTest {

	// Attributes
	private static final String JAR = "WorldHandler-" + Util.VERSION + ".jar";

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	/**
	 * Kept from install so a test can check that the window was disposed after the last dialog.
	 */
	private Window window;

	@After
	public void close() throws Exception {

		// Frame's static close runs on the Swing event thread, where the frame and its static
		// buttons are touched.
		SwingUtilities.invokeAndWait(Frame::close);

	}

	// Methods
	private File gameWithForge() {

		File game = temp.getRoot();
		// The install tests treat a versions folder named after Util.VERSION_MC with a Forge
		// suffix as a usable loader; mkdirs also creates versions itself.
		new File(game, "versions/" + Util.VERSION_MC + "-Forge12.17").mkdirs();
		return game;

	}

	private List<Dialogs.Shown> install(File game) throws Exception {

		window = Dialogs.open(game);
		// No chooser is given, as installing is expected to show only message dialogs.
		return Dialogs.press(ButtonPanel.install, null);

	}

	@Test
	public void freshInstallWritesCarriedJar() throws Exception {

		File game = gameWithForge();
		List<Dialogs.Shown> shown = install(game);

		assertArrayEquals(Files.readAllBytes(Paths.get(ActionHandler.class.getResource(JAR).toURI())),
				Files.readAllBytes(new File(game, "mods/" + JAR).toPath()));
		assertEquals(1, shown.size());
		assertTrue(shown.get(0).message.endsWith("has been installed successfully"));
		assertFalse(window.isDisplayable());

	}

	@Test
	public void updateRemovesOnlyOlderJar() throws Exception {

		File mods = new File(gameWithForge(), "mods");
		mods.mkdir();
		// Only the WorldHandler-named jar is expected to go; the unrelated jar must survive.
		File older = new File(mods, "WorldHandler-1.9-3.4.jar");
		File other = new File(mods, "OtherMod.jar");
		older.createNewFile();
		other.createNewFile();

		List<Dialogs.Shown> shown = install(temp.getRoot());

		assertTrue(shown.get(0).message.contains("has already been installed"));
		assertFalse(older.exists());
		assertTrue(other.exists());
		assertTrue(new File(mods, JAR).exists());

	}

	@Test
	public void missingLoaderWarnsAndWritesNothing() throws Exception {

		File other = temp.newFolder("other");
		// A Forge folder for another game version is expected to count as missing, just like the
		// empty folder.
		new File(other, "versions/1.8.9-Forge11.15").mkdirs();

		for (File game : new File[] { temp.newFolder("empty"), other }) {

			List<Dialogs.Shown> shown = install(game);

			assertEquals(1, shown.size());
			assertTrue(shown.get(0).message.startsWith("Please install"));
			assertFalse(new File(game, "mods").exists());
			// Each pass opens its own frame, so that frame is closed before the next pass.
			close();

		}

	}

	@Test
	public void failureReportsErrorAndCloses() throws Exception {

		// A plain file named mods stands where the mods folder must go, forcing the error path.
		new File(gameWithForge(), "mods").createNewFile();
		List<Dialogs.Shown> shown = install(temp.getRoot());

		assertEquals("Error Occured", shown.get(0).message);
		assertFalse(window.isDisplayable());

	}

}
