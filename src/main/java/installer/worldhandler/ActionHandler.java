/*
 * Handles clicks from all four installer buttons by comparing the event source with ButtonPanel's
 * static buttons, so one class serves every button. The install path reads the folder from
 * ButtonPanel.path, looks in versions for a Forge entry matching Util.VERSION_MC, removes older
 * jars from mods, then copies the bundled jar there through export. The folder button writes its
 * choice back into that same text field, which is the only state install reads. Both outcomes of
 * install() end by disposing the window through Frame.close.
 */
package installer.worldhandler;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class ActionHandler implements ActionListener {

	/**
	 * Folder the chooser opens in, set once by the constructor; a chosen folder is not stored
	 * here, so the chooser reopens at this folder each time.
	 */
	File dir;

	public ActionHandler(File defaultDir) {

		dir = defaultDir;

	}

	@Override
	public void actionPerformed(ActionEvent e) {

		if (e.getSource().equals(ButtonPanel.directory)) {

			System.out.println("Changing directory...");

			JFileChooser fc = new JFileChooser();
			fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			fc.setCurrentDirectory(dir);

			int result = fc.showOpenDialog(null);

			File f = fc.getSelectedFile();

			// The chooser keeps a clicked folder after Cancel, so only an approved one is taken
			if (result == JFileChooser.APPROVE_OPTION && f != null) {
				ButtonPanel.path.setText(f.getPath());

				System.out.println("Minecraft directory: \"" + f.getPath() + "\"");
			}

		} else if (e.getSource().equals(ButtonPanel.changelog)) {

			JOptionPane
					.showMessageDialog(
							null,
							"Changelog 1.9.4-3.5:\n"
									+ "- Added Option For \"Smooth Watch\"\n"
									+ "- Added Icons For \"64x64 Font Textures\"\n"
									+ "- Changes to \"Watch\"\n"
									+ "- Changes to \"Tooltips\"\n"
									+ "- Changes to \"Icons\"\n"
									+ "- Changes to \"Note Block Editor\"\n"
									+ "- Fixes to \"Butcher Config\"\n"
									+ "- Fixes to Version Number\n"
									+ "- Removed \"Changelog\"",
							"World Handler Installer " + Util.VERSION,
							JOptionPane.INFORMATION_MESSAGE);

		} else if (e.getSource().equals(ButtonPanel.install)) {

			System.out.println("Installation...");
			
			// The field is editable, so this is whatever the user typed or chose, used as given.
			String mcDir = ButtonPanel.path.getText();

			System.out.println("Searching for Minecraft Forge...");

			// Both strings must appear in one entry's name, and the match is case-sensitive, so
			// "1.9.4-Forge12.17" qualifies but "1.9.4-forge12.17" does not.
			if (getIsFileInFolder(mcDir + "/versions/", new String[] {
					Util.VERSION_MC, "Forge" }) == false) {

				System.out.println("Minecraft Forge not found.");

				JOptionPane
						.showMessageDialog(
								null,
								"Please install Mineceaft Forge and try again\n"
										+ "Visit http://www.minecraftforge.net",
								"World Handler Installer " + Util.VERSION,
								JOptionPane.WARNING_MESSAGE);

			} else {

				System.out.println("Minecraft Forge installed.");
				System.out.println("Searching for previous version(s)...");

				if (getIsFileInFolder(mcDir + "/mods/", new String[] {
						"World", "Handler" }) == false) {

					System.out.println("Previous version(s) not found.");

					install();

				} else {

					System.out.println("Previous version(s) installed.");

					JOptionPane
							.showMessageDialog(
									null,
									"Another version of the World Handler has already been installed."
											+ "\nThe Installer will update the World Handler to the current version.",
									"World Handler Installer " + Util.VERSION,
									JOptionPane.WARNING_MESSAGE);

					System.out.println("Removing previous version(s)...");

					// Only entries whose names contain both "World" and "Handler" are removed;
					// other mods stay.
					delete(ButtonPanel.path.getText() + "/mods");

					System.out.println("Core file removed.");

					install();

				}

			}

		} else if (e.getSource().equals(ButtonPanel.cancel)) {

			System.out.println("Aborting...");

			Frame.close();

		}

	}

	// Methods
	private void install() {

		// Any failure in export is caught here, reported in a dialog, and the window is closed.
		try {

			System.out.println("Extracting...");

			export("WorldHandler-" + Util.VERSION + ".jar",
					ButtonPanel.path.getText());

			System.out.println("Installation successful.");

			JOptionPane.showMessageDialog(null, "World Handler "
					+ Util.VERSION + " has been installed successfully", "World Handler Installer "
					+ Util.VERSION, JOptionPane.INFORMATION_MESSAGE);

			Frame.close();

		} catch (Exception e1) {

			System.out.println("Could not extract file.");

			JOptionPane.showMessageDialog(null,
					"Error Occured", "World Handler Installer "
							+ Util.VERSION, JOptionPane.ERROR_MESSAGE);

			System.out.println("Aborting...");

			Frame.close();

			e1.printStackTrace();

		}

	}

	private void delete(String modsDir) {

		// This runs only after getIsFileInFolder found an entry in mods, so the folder exists
		// here.
		File dir = new File(modsDir);

		for (File file : dir.listFiles()) {

			// The output name of export, e.g. "WorldHandler-1.9.4-3.5.jar", holds both words, so a
			// later run finds and replaces it.
			if (file.getName().contains("World"))
				if (file.getName().contains("Handler"))
					file.delete();

		}

	}

	private void export(String resourceName, String outputPath)
			throws Exception {
		InputStream stream = null;
		OutputStream resStreamOut = null;

		try {
			// The name has no leading slash, so the resource is looked up relative to this class's
			// package folder.
			stream = ActionHandler.class.getResourceAsStream(resourceName);
			if (stream == null) {
				throw new Exception("Cannot get resource \"" + resourceName
						+ "\" from Jar file.");
			}

			int readBytes;
			byte[] buffer = new byte[4096];

			File theDir = new File(outputPath + "/mods");
			// Creates only the last folder and ignores the result; if the parent is missing, the
			// FileOutputStream below throws and install reports it.
			theDir.mkdir();

			resStreamOut = new FileOutputStream(outputPath + "/mods/"
					+ resourceName);

			// Copies in 4096-byte chunks until read returns -1 at end of stream.
			while ((readBytes = stream.read(buffer)) > 0) {
				resStreamOut.write(buffer, 0, readBytes);
			}
		} catch (Exception e) {
			throw e;
		} finally {
			// Closes both streams whether the copy finished or failed partway.
			if (stream != null)
				stream.close();
			if (resStreamOut != null)
				resStreamOut.close();
		}
	}

	/**
	 * Returns true if any entry in the folder has a name containing every string in names, e.g.
	 * "WorldHandler-1.9.4-3.5.jar" against {"World", "Handler"}.
	 */
	private boolean getIsFileInFolder(String path, String[] names) {

		File[] files = new File(path).listFiles();

		// The folder does not exist
		if (files == null)
			return false;

		for (File file : files) {

			// Reset for each entry, so the strings must all match the same name.
			int contains = 0;

			for (String name : names) {

				if (file.getName().contains(name))
					contains++;

				// With an empty names array this is never reached, so the method returns false.
				if (contains == names.length)
					return true;

			}

		}

		return false;

	}

}
