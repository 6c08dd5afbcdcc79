/*
 * Holds the selection state and runs the serialize command. Corners and center are static, so one
 * selection is shared by every player and the console, and the last setter wins. The command
 * checks that all three points exist, that a name argument was given and that the center lies
 * inside the box on each axis. It then scans the region with RegionScanner and writes the result
 * through PackageWriter under the given name.
 */
package com.jalretia.packageser.commands;

import com.jalretia.packageser.PackageWriter;
import com.jalretia.packageser.RegionScanner;
import com.jalretia.packageser.model.Blueprint;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class SerializeCommand implements CommandExecutor {

    private static Location firstLocation;
    private static Location secondLocation;
    private static Location centerLocation;

    public static Location getFirstLocation() {
        return firstLocation;
    }

    public static Location getSecondLocation() {
        return secondLocation;
    }

    public static Location getCenterLocation() {
        return centerLocation;
    }

    public static void setCenterLocation(Location loc) {
        centerLocation = loc;
    }

    /**
     * Returns false when the same location is set again, which Main uses to skip the confirmation
     * message; the first call succeeds because the field starts null and equals on null is false.
     */
    public static boolean setFirstLocation(Location loc) {
        if (loc.equals(firstLocation)) return false;
        firstLocation = loc;
        return true;
    }

    public static boolean setSecondLocation(Location loc) {
        if (loc.equals(secondLocation)) return false;
        secondLocation = loc;
        return true;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("serialize")) {
            if (firstLocation == null) {
                sender.sendMessage(ChatColor.RED + "First location is null");
                // Returning false makes Bukkit also show the command's usage message after this
                // error.
                return false;
            }

            if (secondLocation == null) {
                sender.sendMessage(ChatColor.RED + "Second location is null");
                return false;
            }

            if (centerLocation == null) {
                sender.sendMessage(ChatColor.RED + "Center location is null");
                return false;
            }

            // Exactly one argument, the package name, which becomes the file name without the .xml
            // extension.
            if (args.length != 1) {
                sender.sendMessage(ChatColor.RED + "Package name not defined");
                return false;
            }
            int cX = centerLocation.getBlockX();
            int cY = centerLocation.getBlockY();
            int cZ = centerLocation.getBlockZ();

            int minX = Math.min(firstLocation.getBlockX(), secondLocation.getBlockX());
            int minY = Math.min(firstLocation.getBlockY(), secondLocation.getBlockY());
            int minZ = Math.min(firstLocation.getBlockZ(), secondLocation.getBlockZ());

            int maxX = Math.max(firstLocation.getBlockX(), secondLocation.getBlockX());
            int maxY = Math.max(firstLocation.getBlockY(), secondLocation.getBlockY());
            int maxZ = Math.max(firstLocation.getBlockZ(), secondLocation.getBlockZ());

            // Inclusive on each axis: with corners at x=5 and x=9, a center at x=9 passes and x=10
            // is rejected.
            if (cX > maxX || cX < minX) {
                sender.sendMessage(ChatColor.RED + "Center is not in area x");
                sender.sendMessage(ChatColor.RED + "Area x : " + minX + " - " + maxX);
                sender.sendMessage(ChatColor.RED + "Center x : " + cX);
                return false;
            }

            if (cY > maxY || cY < minY) {
                sender.sendMessage(ChatColor.RED + "Center is not in area y");
                sender.sendMessage(ChatColor.RED + "Area y : " + minY + " - " + maxY);
                sender.sendMessage(ChatColor.RED + "Center y : " + cY);
                sender.sendMessage(ChatColor.RED + "Center x : " + cX);
                sender.sendMessage(ChatColor.RED + "Center z : " + cZ);
                return false;
            }

            if (cZ > maxZ || cZ < minZ) {
                sender.sendMessage(ChatColor.RED + "Center is not in area z");
                sender.sendMessage(ChatColor.RED + "Area z : " + minZ + " - " + maxZ);
                sender.sendMessage(ChatColor.RED + "Center z : " + cZ);
                return false;
            }

            String packageName = args[0];
            // The checks above place the center block inside the scanned box, though RegionScanner
            // still sets it as center only if that block is not air.
            Blueprint bp = (new RegionScanner(firstLocation, secondLocation,centerLocation)).scan();
            PackageWriter pw = new PackageWriter(packageName, bp);

            if (pw.write()) {
                sender.sendMessage(ChatColor.GREEN + "Serilization success !");
            } else {
                sender.sendMessage(ChatColor.RED + "Serialization error");

            }
        }

        // Reached after a write either way; a failed write is reported by message, not by
        // returning false.
        return true;
    }
}
