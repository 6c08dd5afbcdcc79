/*
 * Writes a Blueprint's text form to a .xml file inside the plugin folder, and creates that folder
 * at startup. Callers build one writer per file and call write once; it reports failure as a false
 * return instead of throwing.
 */
package com.jalretia.packageser;

import com.jalretia.packageser.model.Blueprint;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;

public class PackageWriter {

    private static String folder = "./plugins/PackageSer/";
    private String fileName;
    private Blueprint blueprint;

    public PackageWriter(String fileName, Blueprint blueprint)
    {
        this.fileName = fileName;
        this.blueprint = blueprint;
    }

    public boolean write()
    {
        try {
            File base = new File(folder).getCanonicalFile();
            File target = new File(base, this.fileName + ".xml").getCanonicalFile();
            // Canonical paths resolve .. and links, so a name such as ../other lands outside base
            // and is refused, as is a name that resolves to the folder itself.
            if (!target.toPath().startsWith(base.toPath()) || target.equals(base)) {
                return false;
            }

            PrintWriter pw = new PrintWriter(target);

            pw.write(blueprint.toString());


            pw.flush();
            pw.close();
            if (pw.checkError()) {
                return false;
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public static void ensureFolder()
    {
        File f = new File(folder);


        if (!f.exists())
        {
            f.mkdir();
        }
    }
}
