/*
 * Gathers hardware facts and looks for files and strings that emulator and virtual-machine builds
 * leave on the system. The constructor does all the work once. It reads the CPU count, the machine
 * field of the system libc ELF header, os.arch, MemTotal and the cpuinfo hardware line, timing
 * just those reads. It then runs eight marker checks and packs their results into one bit field.
 * Each probe catches its own exceptions and falls back to 0, 1, an empty string or false, so a
 * failed read shows up as that default value.
 */
package device.probe;

import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.util.regex.Pattern;

/**
 * Probes the device for signs of emulators and virtual machines.
 */
public class EmulatorDetector {

    /**
     * Machine field read from bytes 18 and 19 of libc.so, or 0 if that read failed.
     */
    public final int elfMachine;
    public final int cpuCount;
    public final String osArch;
    public final String hardware;
    public final String memTotal;
    /**
     * Covers only the five reads before it, not the marker checks that build virtualFlags.
     */
    public final long initDurationMs;
    /**
     * Bit field from packFlags: isVirtualBox is bit 7 (value 128) and hasMicrovirtScript is bit 0,
     * so only hasNoxAppDir being true gives 8.
     */
    public final long virtualFlags;

    public EmulatorDetector() {
        // uptimeMillis is monotonic, so the measured duration is not thrown off by wall-clock
        // changes.
        final long initStartAt = SystemClock.uptimeMillis();
        this.cpuCount = this.getCpuCount();
        this.elfMachine = readLibcMachine();
        this.osArch = this.getOsArch();
        this.memTotal = this.readMemTotal();
        this.hardware = this.readCpuHardware();
        this.initDurationMs = SystemClock.uptimeMillis() - initStartAt;

        // Argument order fixes each check's bit position; reordering or inserting a check shifts
        // the meaning of every stored value.
        this.virtualFlags = this.packFlags(
                this.isVirtualBox(),
                this.hasBlissScript(),
                this.isYouwave(),
                this.hasAndyFiles(),
                this.hasNoxAppDir(),
                this.hasNoxCheckFile(),
                this.hasMicrovirtFiles(),
                this.hasMicrovirtScript()
        );
    }


    /**
     * True as soon as one of the three paths exists; an exception from exists ends the whole scan
     * and returns false.
     */
    private boolean hasAndyFiles() {
        try {
            String[] files = new String[]{"/fstab.andy", "/init.andy.rc", "/ueventd.andy.rc"};
            for (String file : files) {
                if (new File(file).exists()) {
                    return true;
                }
            }
        } catch (Exception e) {
            // Ignore
        }
        return false;
    }


    /**
     * Here an exception on one path is caught inside the loop, so the remaining paths are still
     * checked.
     */
    private boolean anyFileExists(final String[] paths) {
        for (String file : paths) {
            try {
                if (new File(file).exists()) {
                    return true; // has files
                }
            } catch (Exception e) {
                // Ignore
            }
        }
        return false;
    }

    private boolean hasMicrovirtFiles() {
        return anyFileExists(new String[]{
                "/system/bin/microvirtd", // microvirt daemon file
                "/system/etc/init.microvirt.sh", // microvirt shell script initialized in android emulator of microvirt
                "/system/bin/memud", // memu daemon file
                "/system/lib/memuguest.ko", // memu driver
        });
    }

    /**
     * Scans the script line by line and stops at the first line containing the marker; a missing
     * file lands in the catch and gives false.
     */
    private boolean hasMicrovirtScript() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/system/bin/flash-archive.sh"));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.contains("microvirt")) {
                    return true;
                }
            }
        } catch (Exception e) {
            // ignore
        } finally {
            if (null != reader) {
                try {
                    reader.close();
                } catch (Exception e) {
                    // ignore
                }
            }
        }
        return false;
    }


    /**
     * isDirectory is false both when the path is absent and when it names a plain file.
     */
    private boolean hasNoxAppDir() {
        try {
            if (new File("/data/data/com.bignox.appcenter").isDirectory()) {
                return true;
            }

        } catch (Exception e) {
            // ignore it
        }
        return false;
    }

    private boolean hasNoxCheckFile() {
        return fileContains("/lib/arm/", "check.xml", "noxgroup");
    }

    /**
     * path and fileName are joined by plain concatenation, so path needs its trailing slash. The
     * match is case-sensitive, and a missing or unreadable file gives false.
     */
    private boolean fileContains(final String path, final String fileName, final String like) {
        BufferedReader reader = null;
        boolean isIt = false;
        try {
            reader = new BufferedReader(new FileReader(path + fileName));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.contains(like)) {
                    isIt = true;
                    break;
                }
            }
        } catch (Exception e) {
            // ignore
        } finally {
            if (null != reader) {
                try {
                    reader.close();
                } catch (Exception e) {
                    // ignore
                }
            }
        }
        return isIt;
    }


    /**
     * Get the vendor or hardware value of /proc/cpuinfo
     */
    private String readCpuHardware() {
        // Takes the first line whose lowercase form contains vendor or hardware, so "Hardware :
        // Foo" yields "Foo"; stays empty if no line matches or the command fails.
        String result = "";
        BufferedReader reader = null;
        try {
            // Reads /proc/cpuinfo through the standard output of a cat child process rather than
            // opening the file directly.
            final Process process = Runtime.getRuntime().exec("/system/bin/cat /proc/cpuinfo");
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));

            String line;
            while ((line = reader.readLine()) != null) {
                final String lowercaseLine = line.toLowerCase();
                if (lowercaseLine.contains("vendor") || lowercaseLine.contains("hardware")) {
                    result = valueAfterColon(line);
                    break;
                }
            }
        } catch (final Exception e) {
            // ignore
        } finally {
            if (null != reader) {
                try {
                    reader.close();
                } catch (Exception e) {
                    // ignore
                }
            }

        }
        return result;
    }


    /**
     * Returns the trimmed text after the first colon; with no colon indexOf gives -1, so the whole
     * line comes back trimmed.
     */
    private String valueAfterColon(final String line) {
        return line.substring(line.indexOf(":") + 1).trim();
    }


    /**
     * Get the MemTotal value of /proc/meminfo
     */
    private String readMemTotal() {
        // Keeps the value with its unit, so "MemTotal:  2048 kB" becomes "2048 kB"; empty if the
        // line is absent or the read fails.
        String result = "";
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/meminfo"));

            String line;
            while ((line = reader.readLine()) != null) {
                if (line.toLowerCase().contains("memtotal")) {
                    result = valueAfterColon(line);
                    break;
                }
            }
        } catch (final Exception e) {
            // ignore
        } finally {
            if (null != reader) {
                try {
                    reader.close();
                } catch (Exception e) {
                    // ignore
                }
            }
        }
        return result;
    }


    private boolean hasBlissScript() {
        String[] paths = new String[]{
                "/bin/50-bliss.sh",
        };
        return anyFileExists(paths);

    }


    private boolean isVirtualBox() {
        // The || short-circuits, so sys_vendor is read only when product_name does not match.
        return fileContains("/sys/devices/virtual/dmi/id/", "product_name", "VirtualBox")
                || fileContains("/sys/devices/virtual/dmi/id/", "sys_vendor", "innotek");
    }

    private boolean isYouwave() {
        return fileContains("/sys/devices/virtual/dmi/id/", "bios_version", "Youwave")
                || fileContains("/sys/devices/virtual/dmi/id/", "product_name", "Youwave");
    }

    /**
     * Get ELF Machine value from system /lib/libc.so
     */
    private int readLibcMachine() {
        // 0 is also returned when libc.so is missing or shorter than 20 bytes, since readFully
        // then throws and the Throwable is caught.
        int machine = 0; // Error
        RandomAccessFile file = null;
        try {
            final File libc = new File(Environment.getRootDirectory(), "lib/libc.so");
            file = new RandomAccessFile(libc, "r");
            final long OFFSET = 18; // offset of e_machine in the ELF header
            file.seek(OFFSET);
            final byte[] elem = new byte[2];
            file.readFully(elem);
            // The two bytes are taken least-significant first and masked to unsigned, so bytes
            // 0x01, 0x02 give 0x0201 = 513.
            machine = (elem[0] & 0xff) | ((elem[1] & 0xff) << 8); // little-endian, unsigned bytes
        } catch (final Throwable e) {
            // ignore
        } finally {
            if (null != file) {
                try {
                    file.close();
                } catch (Exception e) {
                    // ignore
                }
            }
        }
        return machine;
    }

    /**
     * Packs the flags into bits, the first flag ending up as the highest bit.
     */
    public long packFlags(boolean... flags) {
        // Each flag shifts the earlier bits left one place, so (true, false, true) gives binary
        // 101 = 5; more than 64 flags would push the first ones out of the long.
        long value = 0;
        for (boolean flag : flags) {
            value = (value << 1);
            value += flag ? 1 : 0;
        }
        return value;
    }


    private String getOsArch() {
        String result;
        try {
            // getProperty returns null when the property is unset, so the result can be null; only
            // a thrown exception maps to the empty string.
            result = System.getProperty("os.arch");
        } catch (final Exception e) {
            result = "";
        }
        return result;
    }


    private int getCpuCount() {
        // From API 17 (JELLY_BEAN_MR1) the runtime count is used; older releases count sysfs
        // entries instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return Runtime.getRuntime().availableProcessors();
        } else {
            final int CPU_PROBE_FAILED = 1; // never return 0, if error, return 1 instead
            try {
                // Get directory containing CPU info
                final File dir = new File("/sys/devices/system/cpu/");
                // Filter to only list the devices we care about
                final int count = dir.listFiles(new FileFilter() {
                    @Override
                    public boolean accept(final File pathname) {
                        //Check if filename is "cpu", followed by one or more digits
                        if (Pattern.matches("cpu[0-9]+", pathname.getName())) {
                            return true;
                        }
                        return false;
                    }
                }).length;
                // Return the number of cores (virtual CPU devices)
                return count;
            } catch (final Exception e) {
                // On any exception return 1 - we always have one
                return CPU_PROBE_FAILED;
            }
        }
    }
}
