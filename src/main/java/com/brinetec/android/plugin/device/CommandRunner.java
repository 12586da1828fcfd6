/*
 * Runs a fixed external command chosen from the RootCheck enum and returns the lines it prints to
 * standard output. The only defined check asks the system to locate an su binary, so a non-empty
 * list means one was found.
 */
package com.brinetec.android.plugin.device;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class CommandRunner {
    /**
     * Each constant carries the exact argument array handed to exec, so a new check needs a new
     * constant with its own command.
     */
    public enum RootCheck {
        check_su_binary(new String[] { "/system/xbin/which", "su" });

        String[] command;

        RootCheck(String[] command) {
            this.command = command;
        }
    }

    public ArrayList<String> runCommand(RootCheck cmd) {

        ArrayList<String> output = new ArrayList<String>();
        Process p;
        try {
            p = Runtime.getRuntime().exec(cmd.command);
        } catch (Exception e) {
            // Returns null when the process cannot be started, unlike the empty list returned when
            // it runs but prints nothing.
            return null;
        }

        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(p.getOutputStream()));
        BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));

        String line = null;
        try {
            // Reading stops at end of stream; if a read fails, the lines already collected are
            // still returned.
            while ((line = in.readLine()) != null) {
                output.add(line);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return output;
    }

}
