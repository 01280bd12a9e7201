package com.webobjects.eoapplication;

import com.webobjects.foundation.NSDisposableRegistry;

/** Stand-in for the framework's interface controller: loads the archive named after its class. */
public class EOInterfaceController extends EOComponentController {

    public EOInterfaceController() {
        String platform = System.getProperty("os.name").startsWith("Windows") ? "_windows" : "";
        String archive = getClass().getPackageName() + "._" + getClass().getSimpleName() + platform + "_EOArchive_English";
        try {
            Class.forName(archive).getConstructor(Object.class, NSDisposableRegistry.class)
                .newInstance(this, new NSDisposableRegistry());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
