/*
 * run switches on type: for 29, Files.write creates or truncates the file before writing data, and
 * any other type does nothing. IOExceptions are dropped, so a caller gets no sign that the write
 * failed.
 */
package tasks;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * A Runnable tagged like TaggedHolder: type 29 writes data to file.
 */
public final class TaggedTask implements Runnable {
    public final int type;
    public final File file;
    public final byte[] data;

    public TaggedTask(File file, byte[] data, int type) {
        this.type = type;
        this.file = file;
        this.data = data;
    }

    @Override
    public void run() {
        switch (type) {
            case 29:
                try {
                    Files.write(file.toPath(), data);
                }
                catch (IOException ignored) {

                }
                break;
        }
    }
}
