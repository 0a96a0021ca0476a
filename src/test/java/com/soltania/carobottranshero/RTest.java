/*
 * Packs the app's resources with aapt, dumps the packed table as text, and checks that every
 * static field of R's nested classes names its resource there under the same id, type and name.
 * The packing must finish before the dump reads target/res.apk.
 */
package com.soltania.carobottranshero;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class RTest {
    @Test
    public void everyIdNamesItsResourceInThePackedTable() throws Exception {
        new ProcessBuilder("aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", "target/res.apk")
                .inheritIO().start().waitFor();
        Process dump = new ProcessBuilder("aapt", "dump", "resources", "target/res.apk").start();
        String table = new String(dump.getInputStream().readAllBytes());
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // Id 0x7f040001 in class string, field app_name gives "resource 0x7f040001
                // com.soltania.carobottranshero:string/app_name:"; the trailing colon stops a
                // match on a longer name.
                String resource = String.format("resource 0x%08x com.soltania.carobottranshero:%s/%s:",
                        field.getInt(null), type.getSimpleName(), field.getName());
                assertTrue(resource, table.contains(resource));
            }
        }
    }
}
