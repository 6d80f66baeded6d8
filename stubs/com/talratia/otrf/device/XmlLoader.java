// Stand-in for the device-security vendor's compiled-XML loader: a parser over the binary XML file
// (e.g. the manifest) of the given package, null when the package or file cannot be opened.
package com.talratia.otrf.device;

import android.content.Context;

import org.xmlpull.v1.XmlPullParser;

public final class XmlLoader {

    private XmlLoader() {
    }

    public static XmlPullParser loadXml(Context context, String packageName, String fileName) {
        try {
            Context packageContext = context.getPackageName().equals(packageName)
                    ? context : context.createPackageContext(packageName, 0);
            return packageContext.getAssets().openXmlResourceParser(fileName);
        } catch (Exception e) {
            return null;
        }
    }
}
