package sv.file14.procosmetics;

import java.io.File;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;

import standin.StandIn;

/** Starts the stand-in server with the built plug-in, as the start command does, and stops it after each test. */
public abstract class StandInTest {

    @TempDir
    Path dir;

    protected StandIn server;

    protected StandIn start(String version, String plugins) throws Exception {
        // The plug-in's classes are shared by the servers of one test run: each start registers the
        // types afresh, as a server's own class loader would.
        for (CosmeticCategoryType category : CosmeticCategoryType.values()) {
            category.getTypes().clear();
        }
        server = StandIn.start(dir.toFile(), version, plugins, new File("target/classes"));
        server.echo = Boolean.getBoolean("echo");
        return server;
    }

    protected StandIn start() throws Exception {
        return start("1.16.5", "");
    }

    /** Runs console lines, one after another. */
    protected void run(String... lines) {
        for (String line : lines) {
            server.line(line);
        }
    }

    /** The printed text of the records of a kind, from now on after clearing. */
    protected List<String> texts(String kind) {
        return server.records(kind).stream().map(r -> r.text).collect(Collectors.toList());
    }

    @AfterEach
    void stopServer() {
        if (server != null) {
            server.stop();
        }
    }
}
