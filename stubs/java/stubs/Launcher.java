package stubs;

import com.webobjects.eoapplication.EOComponentController;
import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eodistribution.client.EODistributedObjectStore;

import javax.swing.JFrame;

/** Stand-in for the host: starts the client on the server stand-in and shows its window. */
public class Launcher {

    public static void main(String[] args) throws Exception {
        launch(args[0]);
    }

    public static JFrame launch(String controllerClassName) throws Exception {
        // A Java Client host connects to its server over the network, but this builds it
        // in-process.
        EOEditingContext.setDefaultParentObjectStore(new EODistributedObjectStore(new Server()));
        EOComponentController controller = (EOComponentController) Class.forName(controllerClassName)
            .getConstructor().newInstance();
        JFrame window = (JFrame) controller.component();
        window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        window.setVisible(true);
        return window;
    }
}
