/*
 * Checks that a factory entry's class, space-separated arguments and multi-line comments come back
 * from a saved file, and that a line with only a factory name fails to load.
 */
package informix.multitier.admintool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class ConfigFileTest {

    /** What AdminTool.main sets up: save deletes the old file through it. */
    public static void allowSaving() {
        AdminTool.adminToolSecurityManager = new AdminToolSecurityManager();
    }

    @Test
    public void commentsAndArgumentsSurviveSaveAndLoad() throws Exception {
        allowSaving();
        File file = File.createTempFile("factories", ".cfg");
        ConfigFile config = new ConfigFile();
        config.setConfigFileName(file.getPath());
        ConfigObject entry = new ConfigObject();
        entry.setFactoryName("Echo");
        entry.setFactoryClass("a.Factory");
        entry.setFactoryArgs("3 x.Proxy user");
        entry.setComments("first line\nsecond line");
        config.addConfigObject(entry);
        config.setConfigTable(config.getConfigTable());
        config.save();

        ConfigFile loaded = new ConfigFile();
        loaded.load(file);
        ConfigObject back = loaded.getConfigTable().getConfigObject("Echo");
        assertEquals("a.Factory", back.getFactoryClass());
        // The argument string is split at spaces into one array element per word.
        assertArrayEquals(new String[] {"3", "x.Proxy", "user"}, back.getFactoryArgs());
        // Each comment line comes back with its own newline, so the last line gains one.
        assertEquals("first line\nsecond line\n", back.getComments());
    }

    @Test(expected = ConfigFileSyntaxException.class)
    public void aLineWithoutAClassIsASyntaxError() throws Exception {
        File file = File.createTempFile("factories", ".cfg");
        // A version header, then an entry that has a name and nothing else.
        Files.write(file.toPath(), "@OA_AT_VERSION 1.0\nEchoOnly\n".getBytes());
        new ConfigFile().load(file);
    }
}
