/*
 * Creates and shows the installer window. The constructor builds a separate JFrame stored in a
 * static field rather than showing this object, and close disposes that stored frame. The panel
 * must be created before the default-button line, since ButtonPanel.install is set in its
 * constructor; Enter then triggers install.
 */
package installer.worldhandler;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.io.File;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class Frame extends JFrame {

	private static final long serialVersionUID = 1L;

	public Frame(File dir) {

		frame = new JFrame(Util.TITLE);
		panel = new ButtonPanel(dir);

		icons = new ArrayList<Image>();

		// Paths are relative to this class's package folder; five sizes let the platform choose
		// the best icon.
		icons.add(new ImageIcon(getClass()
				.getResource("assets/img/icon/icon16.png")).getImage());
		icons.add(new ImageIcon(getClass()
				.getResource("assets/img/icon/icon32.png")).getImage());
		icons.add(new ImageIcon(getClass()
				.getResource("assets/img/icon/icon64.png")).getImage());
		icons.add(new ImageIcon(getClass()
				.getResource("assets/img/icon/icon128.png")).getImage());
		icons.add(new ImageIcon(getClass()
				.getResource("assets/img/icon/icon256.png")).getImage());

		// Width and height are fixed at 150 × 3 = 450 and 81 × 3 = 243 pixels.
		frame.setMinimumSize(new Dimension(Util.WIDTH * Util.SCALE, Util.HEIGHT * Util.SCALE));
		frame.setMaximumSize(new Dimension(Util.WIDTH * Util.SCALE, Util.HEIGHT * Util.SCALE));
		frame.setPreferredSize(new Dimension(Util.WIDTH * Util.SCALE, Util.HEIGHT * Util.SCALE));

		frame.setResizable(false);
		frame.setLocationRelativeTo(null);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setIconImages(icons);

		frame.add(panel, BorderLayout.SOUTH);
		frame.getRootPane().setDefaultButton(ButtonPanel.install);

		frame.setVisible(true);

	}

	// Attributes
	private static JFrame frame;
	private static JPanel panel;

	private static ArrayList<Image> icons;

	// Methods
	public static void close() {
		// Works only after the constructor has stored frame.
		frame.dispose();
	}

}
