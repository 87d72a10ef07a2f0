/*
 * Sends audit events through the project's LogContent service to a local HTTP receiver, which the
 * dtl.audit.redirect system property points the client at. The test then checks the request paths,
 * the subnet and the availability the client ends with. Each test sets the property before log()
 * opens the project, and restoreRedirect puts it back after every test. The first test's receiver
 * answers only on /collector/audit, with segment ALPHA, and replies 503 elsewhere. The second uses
 * a port nothing listens on.
 */
package com.obriro.elements.team.log;

import com.intellij.standin.StandInProject;
import com.obriro.elements.StandInProjects;
import com.obriro.elements.team.log.model.SberStackLogUri;
import com.obriro.elements.team.log.model.SubNet;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * An audit event goes to the audit addresses in their order until one answers; the answer's
 * segment sets the subnet. The audit client is pointed at a receiver on this machine.
 */
class LogContentTest {

    private static final String REDIRECT = "dtl.audit.redirect";
    /**
     * Read when the test instance is created, before a test sets the property, so restoreRedirect
     * can put back the JVM's own value or clear it if there was none.
     */
    private final String redirect = System.getProperty(REDIRECT);

    @AfterEach
    void restoreRedirect() {
        if (redirect == null) {
            System.clearProperty(REDIRECT);
        } else {
            System.setProperty(REDIRECT, redirect);
        }
    }

    @Test
    void eventReachesTheFirstAddressThatAnswersAndItsSegmentSetsTheSubnet() throws Exception {
        List<String> received = new CopyOnWriteArrayList<>();
        // Port 0 lets the system choose a free port, which getAddress reports below; backlog 0
        // takes the default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // The path and the body are stored as one string, split later at the first space; the
            // list is copy-on-write because the handler runs on the server's threads while the
            // test reads it.
            received.add(path + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            boolean answers = path.equals("/collector/audit");
            byte[] reply = (answers ? "{\"segment\":\"ALPHA\"}" : "").getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer there is no body, so the 503 replies go out empty
            // while 200 replies carry the exact byte count.
            exchange.sendResponseHeaders(answers ? 200 : 503, reply.length == 0 ? -1 : reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            // Every audit address is sent to this receiver; the recorded paths below show each one
            // keeps its own path.
            System.setProperty(REDIRECT, "http://127.0.0.1:" + server.getAddress().getPort());
            LogContent log = log();
            CountDownLatch sent = new CountDownLatch(1);
            // The latch opens only on a callback that runs while the log reports itself available,
            // so a callback after a 503 does not end the wait.
            log.logApplication("T3AuditEvent", () -> {
                if (log.isLogAvailable()) {
                    sent.countDown();
                }
            });
            // await returns false after 30 seconds without an answer, which fails the test instead
            // of letting it hang.
            assertTrue(sent.await(30, TimeUnit.SECONDS));

            assertEquals(SubNet.SBERBANK_ALPHA, log.currentSubnet());
            // Only requests carrying this event's code are kept, since other posts may reach the
            // same receiver; the path is the text before the first space.
            List<String> mine = received.stream().filter(r -> r.contains("\"code\":\"T3AuditEvent\"")).toList();
            // each of the four addresses before it was reached, in order
            assertEquals(List.of("/audit", "/audit", "/audit", "/audit", "/collector/audit"),
                    mine.stream().map(r -> r.substring(0, r.indexOf(' '))).toList());
        } finally {
            server.stop(0);
        }
    }

    @Test
    void noAddressAnswersLeavesTheLogUnavailable() throws Exception {
        int closedPort;
        // Binding to port 0 and closing the socket at once leaves a local port that is no longer
        // bound, so connections to every audit address fail.
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty(REDIRECT, "http://127.0.0.1:" + closedPort);
        LogContent log = log();
        // One count per audit address: the latch opens only after the callback has run as many
        // times as there are URLs, one for each attempt.
        CountDownLatch attempts = new CountDownLatch(SberStackLogUri.getURLs().size());
        log.logApplication("T3AuditDown", attempts::countDown);

        assertTrue(attempts.await(30, TimeUnit.SECONDS));
        // With no address answering, availability stays false and the subnet keeps NOT_DEFINED.
        assertFalse(log.isLogAvailable());
        assertEquals(SubNet.NOT_DEFINED, log.currentSubnet());
    }

    /**
     * Opens an empty project and returns its LogContent service; both tests call this only after
     * setting the redirect property.
     */
    private static LogContent log() {
        StandInProject project = StandInProjects.open((p, root) -> {
        });
        return project.getService(LogContent.class);
    }
}
