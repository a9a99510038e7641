#!/usr/bin/env bash
# The Android side of the build, run by Maven (antrun) in generate-sources, from the project's root:
#  1. copies src/main/java less the files named in pending-sources.txt to target/src-main, which both compilers read;
#  2. unpacks each AAR that maven-dependency-plugin copied to target/aar-files, mends the resources that Debian's
#     aapt (v1) rejects, and puts its classes into target/classes (and nothing else: no class of an earlier build stays);
#  3. runs aapt over src/main/res and the AARs' res: R.java for com.lorvodex.top and the resource apk that
#     Robolectric reads (through com/android/tools/test_config.properties);
#  4. gives every other package that names an R (the app's own in $R_PACKAGES, and each AAR's) an R whose classes
#     extend the app's, so that all of them see the one set of ids.
set -euo pipefail

target=target
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
app_package=com.lorvodex.top

# 1. Sources less the pending list
rm -rf "$target/src-main"
mkdir -p "$target/src-main"
pending=$(mktemp)
if [ -f pending-sources.txt ]; then grep -v '^#' pending-sources.txt | sed '/^\s*$/d' > "$pending" || true; fi
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | grep -vxF -f "$pending" \
    | tr '\n' '\0' | xargs -0 cp --parents -t "../../../$target/src-main")
rm -f "$pending"

# 2. AARs (their classes go to target/aar-classes; target/classes starts each build with only those)
mkdir -p "$target/aar" "$target/aar-classes"
for aar in "$target"/aar-files/*/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aar/$name"
    [ -f "$dir/.done" ] && continue
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "$OLDPWD/$aar")
    if [ -d "$dir/res" ]; then
        find "$dir/res" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
            s#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
            s#(<declare-styleable\b.*?</declare-styleable>)#my $s = $1; $s =~ s{(<attr\b[^>]*>)}{my $a = $1; $a =~ s/\s+format="[^"]*"// if $a =~ /name="android:/; $a}ge; $s#gse;
            s#"\@id/#"\@+id/#g if $ARGV =~ m{/res/layout[^/]*/};'
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] || continue
        (cd "$target/aar-classes" && jar xf "$OLDPWD/$jar")
    done
    touch "$dir/.done"
done
rm -rf "$target/aar-classes/META-INF/"*.SF "$target/aar-classes/META-INF/"*.RSA "$target/aar-classes/META-INF/"*.DSA \
    "$target/aar-classes/META-INF/MANIFEST.MF"
rm -rf "$target/classes" && cp -al "$target/aar-classes" "$target/classes"

# 3. aapt: R for the app's package and the resource apk
gen="$target/generated-sources/r"
rm -rf "$gen" && mkdir -p "$gen"
res_args=()
[ -d src/main/res ] && res_args+=(-S src/main/res)
for dir in "$target"/aar/*/; do
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
done
asset_args=()
[ -d src/main/assets ] && asset_args+=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$framework" \
    "${res_args[@]}" "${asset_args[@]}" -J "$gen" -F "$target/resources.ap_"
app_r="$gen/${app_package//.//}/R.java"
sed -i -e 's/^public final class R /public class R /' -e 's/public static final class /public static class /' "$app_r"

# 4. The other packages' R
kinds=$(grep -oE 'public static class [a-z_]+' "$app_r" | awk '{print $4}')
packages="$R_PACKAGES"
for manifest in "$target"/aar/*/AndroidManifest.xml; do
    packages+=" $(grep -oE 'package="[^"]+"' "$manifest" | head -1 | cut -d'"' -f2)"
done
for package in $(echo $packages | tr ' ' '\n' | sort -u); do
    [ "$package" = "$app_package" ] && continue
    # an R that the tree already holds stays its own
    [ -f "src/main/java/${package//.//}/R.java" ] && continue
    mkdir -p "$gen/${package//.//}"
    {
        echo "package $package;"
        echo
        echo "public class R extends $app_package.R {"
        for kind in $kinds; do
            echo "    public static class $kind extends $app_package.R.$kind {}"
        done
        echo "}"
    } > "$gen/${package//.//}/R.java"
done

# Robolectric reads the app's resources through this file on the test class path
mkdir -p "$target/test-classes/com/android/tools"
root=$(pwd)
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_resource_apk=$root/$target/resources.ap_
android_custom_package=$app_package
EOF
