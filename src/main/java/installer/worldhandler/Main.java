package installer.worldhandler;

import java.io.File;

/**
 * Starts the installer on the default game folder: ".minecraft" in APPDATA where that is set
 * (Windows), else in the user's home folder.
 */
public class Main {

	// Methods
	public static void main(String[] args) {

		String home = System.getenv("APPDATA");

		if (home == null)
			home = System.getProperty("user.home");

		new Frame(new File(home, ".minecraft"));

	}

}
