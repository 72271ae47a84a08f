#!/bin/sh
# Android resource step for the Maven build (phase generate-sources):
#  - puts the classes of every unpacked AAR on the classpath (into target/classes)
#  - merges app res + AAR res and runs Debian's aapt (v1): resources.ap_ + R.java (app + library packages)
#  - writes com/android/tools/test_config.properties for Robolectric's binary resource mode
#  - copies src/main/java, less the paths in build-exclude.txt, to target/main-src (the compiled sources)
set -eu
BASE=$1; T=$2; PKG=$3

# 0. compiled sources: src/main/java without the excluded files (one path or folder a line, then '#' and why)
rm -rf "$T/main-src"; mkdir -p "$T/main-src"
sed 's/#.*//; s/[[:space:]]*$//; /^$/d; s|^|^|' "$BASE/build-exclude.txt" > "$T/exclude-patterns.txt"
(cd "$BASE/src/main/java" && find . -type f | sed 's|^\./||' | grep -v -f "$T/exclude-patterns.txt" | tar -cf - -T - | tar -xf - -C "$T/main-src")
AARS=$T/aars
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$FW" ] || ! command -v unzip >/dev/null 2>&1; then
  apt-get install -y aapt android-framework-res unzip >/dev/null
fi

# 1. unpack AARs; AAR classes -> target/classes
rm -rf "$AARS"; mkdir -p "$AARS" "$T/classes"
for f in "$T"/aar-files/*.aar; do
  unzip -qo "$f" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$AARS/$(basename "$f" .aar)" 2>/dev/null || true
done
for d in "$AARS"/*/; do
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'module-info.class' 'META-INF/versions/*/module-info.class' >/dev/null
  done
done

# 2. staged resources (aapt v1 has no res/navigation: moved to res/xml, see below)
STAGE=$T/aapt-res; rm -rf "$STAGE"; mkdir -p "$STAGE"
cp -r "$BASE/src/main/res" "$STAGE/app"
NAVS=""
if [ -d "$STAGE/app/navigation" ]; then
  mkdir -p "$STAGE/app/xml"
  for f in "$STAGE/app/navigation"/*.xml; do NAVS="$NAVS $(basename "$f" .xml)"; mv "$f" "$STAGE/app/xml/"; done
  rmdir "$STAGE/app/navigation"
  grep -rl '@navigation/' "$STAGE/app" | xargs -r sed -i 's#@navigation/#@xml/#g'
fi
RES="-S $STAGE/app"
EXTRA=""
for d in "$AARS"/*/; do
  n=$(basename "$d")
  # the old support library is there for material-calendarview 1.4.3's ViewPager classes only;
  # its resources duplicate AndroidX's
  case "$n" in support-compat-28.*|customview-28.*|viewpager-28.*) continue ;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$STAGE/$n"
    RES="$RES -S $STAGE/$n"
  fi
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$PKG" ] && EXTRA="$EXTRA:$p"
  fi
done
# Down-convert aapt2-era library resources for aapt v1 + API-29 framework-res:
#  <id name=x/> -> <item type="id">, <dimen>30%</dimen> -> fraction-format item, inline <macro>s, drop format= on android: attrs,
#  drop android: attributes unknown to the framework-res we link against (e.g. android:lStar) except in
#  <declare-styleable>, where <attr name="android:lStar"/> becomes a local attr "android_lStar" so that the
#  R.styleable field (X_android_lStar) the library code uses still exists,
#  drop -v30+ qualified directories, "@id/x" -> "@+id/x" in XML files (aapt2 allows forward references to ids, aapt v1 does not).
aapt dump resources "$FW" 2>/dev/null | sed -n 's/.*spec resource 0x[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' > "$T/fw-attrs.txt"
# resources qualified for API 30+ cannot link against API-29 framework-res: drop those directories
find "$STAGE" -mindepth 2 -maxdepth 2 -type d | grep -E -- '-v(3[0-9]|[4-9][0-9])(-|$)' | xargs -r rm -rf
find "$STAGE" -name '*.xml' > "$T/aapt-xml-files.txt"
mkdir -p "$STAGE/zz-compat/values"
perl -e '
  my %fw; open(my $a, "<", shift @ARGV) or die; while (<$a>) { chomp; $fw{$_} = 1 }
  open(my $l, "<", shift @ARGV) or die; my @files = map { chomp; $_ } <$l>;
  my %m; my %txt; my %new;
  for my $f (@files) { local $/; open(my $h, "<", $f) or die; $txt{$f} = <$h>;
    while ($txt{$f} =~ /<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/gs) { $m{$1} = $2 } }
  for my $f (@files) { $_ = $txt{$f}; my $o = $_;
    s/<macro\s+name="[^"]+"\s*>.*?<\/macro>//gs;
    for my $i (1..3) { s/\@macro\/([A-Za-z0-9_.]+)/exists $m{$1} ? $m{$1} : "\@macro\/$1"/ge }
    s/<id\s+name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
    s/<dimen\s+name="([^"]+)"\s*>\s*([-0-9.]+%)\s*<\/dimen>/<item name="$1" type="dimen" format="fraction">$2<\/item>/g;
    s/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"/<attr name="$1"/g;
    s/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"/<attr name="$1"/g;
    s/<attr\s+name="android:(\w+)"\s*\/>/$fw{$1} ? $& : do { $new{$1} = 1; "<attr name=\"android_$1\"\/>" }/ge;
    s/<item\s+name="android:(\w+)"\s*>.*?<\/item>/$fw{$1} ? $& : ""/gse;
    s/\s+android:(\w+)="[^"]*"/$fw{$1} ? $& : ""/ge;
    s/"\@id\//"\@+id\//g unless $f =~ m{/values[^/]*/};
    if ($_ ne $o) { open(my $h, ">", $f) or die; print $h $_ } }
  open(my $c, ">", shift @ARGV) or die; print $c "<resources>\n";
  print $c "  <attr name=\"android_$_\" format=\"reference|string|integer|float|boolean|color|dimension|fraction\"/>\n" for sort keys %new;
  print $c "</resources>\n";
' "$T/fw-attrs.txt" "$T/aapt-xml-files.txt" "$STAGE/zz-compat/values/compat_attrs.xml"
RES="$RES -S $STAGE/zz-compat"
EXTRA="$EXTRA:$PKG.core:$PKG.chat:$PKG.testing"
EXTRA=$(echo "$EXTRA" | tr ':' '\n' | sed '/^$/d' | sort -u | paste -sd: -)

# 3. aapt
GEN=$T/generated-sources/aapt; rm -rf "$GEN"; mkdir -p "$GEN"
mkdir -p "$T/assets-empty"
ASSETS="$BASE/src/main/assets"; [ -d "$ASSETS" ] || ASSETS="$T/assets-empty"
# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay --non-constant-id --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" $RES -A "$ASSETS" -I "$FW" \
  --custom-package "$PKG" --extra-packages "$EXTRA" \
  -J "$GEN" -F "$T/resources.ap_"

# 4. res/navigation/x.xml was packaged as res/xml/x.xml: add R.navigation.x aliases
if [ -n "$NAVS" ]; then
  for r in $(find "$GEN" -name R.java); do
    body=""
    for n in $NAVS; do
      v=$(awk -v n="$n" '/public static final class xml /{x=1} x && $0 ~ "public static int "n"=" {sub(/.*=/,"");sub(/;.*/,"");print;exit}' "$r")
      body="$body        public static int $n=$v;\n"
    done
    # insert before the last closing brace of class R
    sed -i '$d' "$r"
    printf "    public static final class navigation {\n$body    }\n}\n" >> "$r"
  done
fi

# 5. Robolectric binary-resources config
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$ASSETS
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
PROPS
