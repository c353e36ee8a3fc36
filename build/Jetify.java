// Single-file program, run by build/android-res.sh:
//   java -cp 'target/jetifier/*' build/Jetify.java OUT_DIR LIB.aar...
// Rewrites android.support.* references to AndroidX (what the Android Gradle plugin's Jetifier does)
// in each given library and writes the result, under the same file name, to OUT_DIR.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        File out = new File(args[0]);
        out.mkdirs();
        Set<FileMapping> files = new LinkedHashSet<>();
        for (int i = 1; i < args.length; i++) {
            File f = new File(args[i]);
            files.add(new FileMapping(f, new File(out, f.getName())));
        }
        // config, reversedMode, rewritingSupportLib, useFallbackIfTypeIsMissing, allowAmbiguousPackages, stripSignatures, dataBindingVersion
        Processor p = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, true, null);
        // copyUnmodifiedLibsAlso, skipLibsWithAndroidXReferences
        System.out.println("jetifier: rewrote " + p.transform2(files, true, false).getNumberOfLibsModified()
                + " of " + files.size() + " libraries");
    }
}
