/*
 * Builds audit records (event code, OS login, project name and optional extension data) and sends
 * each one from its own new thread, so callers never block on the network. Every public log method
 * ends in a LogExecuter or LogListenerExecuter, which tries the endpoints from SberStackLogUri in
 * index order and stops at the first one that accepts the record. Those worker threads write the
 * shared subNet and isLogAvailable fields, which currentSubnet and isLogAvailable expose, so both
 * reflect whichever send finished last. Some methods first move to the UI thread with invokeLater,
 * or run inside a read action, before they start the sender.
 */
package com.obriro.elements.team.log;

import com.dtl.audit.client.SberStackClient;
import com.dtl.audit.dto.AuditDTO;
import com.dtl.audit.dto.SberSegment;
import com.obriro.elements.team.log.model.SberStackLogUri;
import com.obriro.elements.team.log.model.SubNet;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ReadAction;
import com.intellij.openapi.components.Service;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleManager;
import com.intellij.openapi.project.Project;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@Service(Service.Level.PROJECT)
public final class LogContent {

    /**
     * Stays NOT_DEFINED until a send succeeds with a segment that defineSubNet maps; each later
     * mapped segment overwrites it.
     */
    private SubNet subNet = SubNet.NOT_DEFINED;
    /**
     * Starts true, so it reads as available before any send has finished; every send attempt then
     * sets it to true on success or false on failure.
     */
    private boolean isLogAvailable = true;

    public SubNet currentSubnet() {
        return subNet;
    }

    public boolean isLogAvailable() {
        return isLogAvailable;
    }

    /**
     * Always returns true; nothing is checked.
     */
    public boolean isAuthorized() {
        return true;
    }

    /**
     * Log event
     *
     * @param e       - event
     * @param project - project
     */
    public void logProject(final String e, final Project project) {
        // The login is the JVM "user.name" property, which is the OS account name. A null or
        // disposed project is recorded under the project name "empty", the same fallback every
        // method here uses. This overload sets no extension.
        AuditDTO ad = new AuditDTO();
        ad.setCode(e);
        ad.setLogin(System.getProperty("user.name"));
        if (project != null && !project.isDisposed()) {
            ad.setProject(project.getName());
        } else {
            ad.setProject("empty");
        }
        // The thread is started but not joined, so this returns before the record is sent, and a
        // send failure only shows up later in isLogAvailable.
        new Thread(new LogExecuter(ad)).start();
    }

    public void logProject(final String e, final Project project, final String extension) {
        AuditDTO ad = new AuditDTO();
        ad.setCode(e);
        ad.setExtension(extension);
        ad.setLogin(System.getProperty("user.name"));
        if (project != null && !project.isDisposed()) {
            ad.setProject(project.getName());
        } else {
            ad.setProject("empty");
        }
        new Thread(new LogExecuter(ad)).start();
    }

    public void logProject(final String e, final Project project, final Map<String, Integer> extension) {
        AuditDTO ad = new AuditDTO();
        ad.setCode(e);
        ad.setExtension(extension);
        ad.setLogin(System.getProperty("user.name"));
        if (project != null && !project.isDisposed()) {
            ad.setProject(project.getName());
        } else {
            ad.setProject("empty");
        }
        new Thread(new LogExecuter(ad)).start();
    }

    public void logProject(final String e, final Project project, final String key, final Integer value) {
        AuditDTO ad = new AuditDTO();
        ad.setCode(e);

        // If key or value is null, the record still carries an empty map rather than no extension;
        // key "lines" with value 42 gives {lines=42}.
        Map<String, Integer> mp = new HashMap<>();
        if (key != null && value != null) {
            mp.put(key, value);
        }

        ad.setExtension(mp);
        ad.setLogin(System.getProperty("user.name"));
        if (project != null && !project.isDisposed()) {
            ad.setProject(project.getName());
        } else {
            ad.setProject("empty");
        }

        new Thread(new LogExecuter(ad)).start();
    }

    public void logProject(final String e, final Project project, final String key, final Double value) {
        AuditDTO ad = new AuditDTO();
        ad.setCode(e);

        Map<String, Double> mp = new HashMap<>();
        if (key != null && value != null) {
            mp.put(key, value);
        }

        ad.setExtension(mp);
        ad.setLogin(System.getProperty("user.name"));
        if (project != null && !project.isDisposed()) {
            ad.setProject(project.getName());
        } else {
            ad.setProject("empty");
        }
        new Thread(new LogExecuter(ad)).start();
    }

    public void logProject(final String e, final Project project, final String key, final String value) {
        AuditDTO ad = new AuditDTO();
        ad.setCode(e);

        Map<String, String> mp = new HashMap<>();
        // full_proof is put before the caller's pair, so a key of "full_proof" replaces "off" with
        // the given value; any other key sits beside it.
        mp.put("full_proof", "off");
        if (key != null && value != null) {
            mp.put(key, value);
        }

        ad.setExtension(mp);
        ad.setLogin(System.getProperty("user.name"));
        if (project != null && !project.isDisposed()) {
            ad.setProject(project.getName());
        } else {
            ad.setProject("empty");
        }

        new Thread(new LogExecuter(ad)).start();
    }

    public void logSynt(final String e, final Project project) {
        logSynt(e, project, System.getProperty("user.name"));
    }

    public void logSynt(final String e, final Project project, final String userId) {
        // The module list is read inside a read action, which the platform requires for access to
        // the project model.
        ReadAction.run(() -> {
            ReadAction.run(() -> {
                Set<AuditDTO> auditDTOS = new HashSet<>();

                if (project != null && !project.isDisposed()) {
                    final ModuleManager moduleManager = ModuleManager.getInstance(project);
                    final Module[] modules = moduleManager.getModules();
                    // One record per module; a project with zero modules sends nothing, not even
                    // the "empty" fallback record.
                    for (Module module : modules) {
                        final AuditDTO ad = new AuditDTO();
                        ad.setCode(e);
                        ad.setLogin(userId);
                        ad.setProject(project.getName());

                        Map<String, Object> extension = new HashMap<>();
                        extension.put("module", module.getName().toLowerCase());
                        // Lower-cased after joining, so project "Shop" with module "Core" gives
                        // module "core" and module_full "shop:core".
                        extension.put("module_full", (project.getName() + ":" + module.getName()).toLowerCase());
                        extension.put("full_proof", "off");

                        ad.setExtension(extension);
                        auditDTOS.add(ad);
                    }

                } else {
                    final AuditDTO ad = new AuditDTO();
                    ad.setCode(e);
                    ad.setLogin(userId);
                    ad.setProject("empty");
                    auditDTOS.add(ad);
                }

                // Each record gets its own sender thread, so a project with five modules starts
                // five threads.
                auditDTOS.forEach(a -> {
                    new Thread(new LogExecuter(a)).start();
                });
            });
        });
    }

    public void logExplanation(final String e, final Project project, final String param) {
        // The user is read on the calling thread, while the record is built later on the UI
        // thread, so the disposal check sees the project as it is when the queued block runs, not
        // when this method was called.
        final String user = System.getProperty("user.name");
        ApplicationManager.getApplication().invokeLater(() -> {
            AuditDTO ad = new AuditDTO();
            ad.setCode(e);
            ad.setLogin(user);
            Map<String, Object> extension = new HashMap<>();
            extension.put("explain", param);
            extension.put("full_proof", "off");
            ad.setExtension(extension);
            if (project != null && !project.isDisposed()) {
                ad.setProject(project.getName());
            } else {
                ad.setProject("empty");
            }
            new Thread(new LogExecuter(ad)).start();
        });
    }

    public void logEventWithText(final String e, final Project project, final String param1, final String param2) {
        final String user = System.getProperty("user.name");
        ApplicationManager.getApplication().invokeLater(() -> {
            AuditDTO ad = new AuditDTO();
            ad.setCode(e);
            ad.setLogin(user);
            Map<String, Object> extension = new HashMap<>();
            extension.put("team_button_name", param1);
            extension.put("team_skill_name", param2);
            extension.put("full_proof", "off");
            ad.setExtension(extension);
            if (project != null && !project.isDisposed()) {
                ad.setProject(project.getName());
            } else {
                ad.setProject("empty");
            }
            new Thread(new LogExecuter(ad)).start();
        });
    }

    public void logEventWithPayload(final String e, final Project project, final Map<String, Object> payload) {
        final String user = System.getProperty("user.name");
        ApplicationManager.getApplication().invokeLater(() -> {
            AuditDTO ad = new AuditDTO();
            ad.setCode(e);
            ad.setLogin(user);
            // Copying keeps the caller's map unchanged when full_proof is added, and a payload key
            // "full_proof" is overwritten with "off". The HashMap copy constructor throws on a
            // null payload, inside the queued block.
            Map<String, Object> extension = new HashMap<>(payload);
            extension.put("full_proof", "off");
            ad.setExtension(extension);
            if (project != null && !project.isDisposed()) {
                ad.setProject(project.getName());
            } else {
                ad.setProject("empty");
            }
            new Thread(new LogExecuter(ad)).start();
        });
    }

    public void logApplication(final String e) {
        AuditDTO ad = new AuditDTO();
        ad.setCode(e);
        ad.setLogin(System.getProperty("user.name"));
        ad.setProject("empty");
        new Thread(new LogExecuter(ad)).start();
    }

    public void logApplication(final String e, final LogListener listener) {
        AuditDTO ad = new AuditDTO();
        ad.setCode(e);
        // The record carries an empty map as its extension, whereas the one-argument overload sets
        // none.
        Map<String, Double> mp = new HashMap<>();
        ad.setExtension(mp);
        ad.setLogin(System.getProperty("user.name"));
        ad.setProject("empty");
        new Thread(new LogListenerExecuter(ad, listener)).start();
    }

    public void logApplication(final String e, final Object o) {
        AuditDTO ad = new AuditDTO();
        ad.setCode(e);
        ad.setLogin(System.getProperty("user.name"));
        ad.setProject("empty");
        // o is passed as is, so the shape of the extension is up to the caller.
        ad.setExtension(o);
        new Thread(new LogExecuter(ad)).start();
    }

    // Tries each audit endpoint in order until one accepts the record
    private class LogExecuter implements Runnable {
        /**
         * Protected so that LogListenerExecuter.run can send the same record.
         */
        protected AuditDTO ad;

        public LogExecuter(final AuditDTO ad) {
            this.ad = ad;
        }

        @Override
        public void run() {
            // Endpoints are visited in index order; because of the break, later ones are only
            // tried when every earlier one threw. Any exception from building the client, sending,
            // or reading the segment counts as a failure for that endpoint.
            for (SberStackLogUri uri : SberStackLogUri.getURLs()) {
                SberStackClient ssc = new SberStackClient(uri.getTitle());
                try {
                    defineSubNet(ssc.send(ad).getSegment());
                    isLogAvailable = true;
                    break;
                } catch (Exception ignored) {
                    // If every endpoint fails, the field ends false; if the first two fail and the
                    // third succeeds, it ends true.
                    isLogAvailable = false;
                }
            }
        }

        protected void defineSubNet(final SberSegment sber) {
            // A segment without a case here leaves subNet at its previous value.
            switch (sber) {
                case SIGMA -> subNet = SubNet.SBERBANK_SIGMA;
                case ALPHA -> subNet = SubNet.SBERBANK_ALPHA;
                case CLOUD_DZO -> subNet = SubNet.SBERBANK_CLOUD_DZO;
            }
        }
    }

    /**
     * Walks the endpoints the same way as LogExecuter and also calls the listener.
     */
    private class LogListenerExecuter extends LogExecuter {

        private LogListener listener;

        public LogListenerExecuter(final AuditDTO ad, final LogListener listener) {
            super(ad);
            this.listener = listener;
        }

        @Override
        public void run() {
            for (SberStackLogUri uri : SberStackLogUri.getURLs()) {
                SberStackClient ssc = new SberStackClient(uri.getTitle());
                try {
                    defineSubNet(ssc.send(ad).getSegment());
                    isLogAvailable = true;
                    // logged() runs after every attempt, failed or not: with six endpoints it
                    // fires once if the first succeeds and up to six times otherwise, and the call
                    // carries no sign of success or failure.
                    listener.logged();
                    break;
                } catch (Exception ignored) {
                    isLogAvailable = false;
                    listener.logged();
                }
            }
        }
    }

}
