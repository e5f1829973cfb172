/*
 * Builds the installer's single column of controls and publishes them in static fields that
 * ActionHandler compares with event sources and reads. Each button gets its own ActionHandler, all
 * given the same start folder. The statics are set only in the constructor, so ActionHandler and
 * Frame see the buttons only after a ButtonPanel exists, and a second panel would replace them.
 */
package installer.worldhandler;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ButtonPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	public ButtonPanel(File dir) {

		setLayout(new GridBagLayout());
		GridBagConstraints cons = new GridBagConstraints();
		cons.insets = new Insets(5, 5, 5, 5);

		install = new JButton("Install");
		install.addActionListener(new ActionHandler(dir));
		install.requestFocusInWindow();

		directory = new JButton("Change Installation Folder");
		directory.addActionListener(new ActionHandler(dir));

		changelog = new JButton("View Changelog");
		changelog.addActionListener(new ActionHandler(dir));

		cancel = new JButton("Exit");
		cancel.addActionListener(new ActionHandler(dir));

		// Starts with the absolute path of dir; ActionHandler reads it on install and overwrites
		// it on folder change.
		path = new JTextField(dir.getAbsolutePath());
		path.setEditable(true);
		path.setCaretPosition(0);

		title = new JLabel("Welcome to " + Util.TITLE);

		// All controls share column 1, rows 0 to 5 from top to bottom.
		addElement(title, 1, 0, GridBagConstraints.CENTER, cons);
		addElement(path, 1, 1, GridBagConstraints.CENTER, cons);
		addElement(directory, 1, 2, GridBagConstraints.CENTER, cons);
		addElement(changelog, 1, 3, GridBagConstraints.CENTER, cons);
		addElement(install, 1, 4, GridBagConstraints.CENTER, cons);
		addElement(cancel, 1, 5, GridBagConstraints.CENTER, cons);

	}

	// Attributes
	static JButton install, directory, changelog, cancel;
	static JLabel title;
	static JTextField path;

	private void addElement(Component c, int x, int y, int anchor,
			GridBagConstraints cons) {

		// One constraints object is reused; every field that varies is set on each call, and
		// GridBagLayout keeps its own copy when the component is added.
		cons.gridx = x;
		cons.gridy = y;
		cons.anchor = anchor;
		cons.fill = GridBagConstraints.HORIZONTAL;

		add(c, cons);

	}

}
