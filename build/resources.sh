#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs onto the class paths, makes R.java and the
# resource APK with Debian's aapt, Robolectric's test_config.properties and the stand-in's TLS key store.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar $T/generated-sources/r $T/test-aar-classes
mkdir -p $T/aar $T/classes $T/test-aar-classes $T/generated-sources/r $T/generated-test-resources/com/android/tools
res=(-S src/main/res)
[ -d stubs/lib/res ] && res+=(-S stubs/lib/res)
pkgs=()
for scope in compile test; do
  for aar in $T/aars/$scope/*.aar; do
    [ -e "$aar" ] || continue
    d=$T/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    if [ $scope = compile ]; then out=$T/classes; else out=$T/test-aar-classes; fi
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    if [ $scope = compile ]; then
      [ -d "$d/res" ] && res+=(-S "$d/res")
      if [ -s "$d/R.txt" ]; then
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
      fi
    fi
  done
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" -J $T/generated-sources/r \
  ${extra:+--extra-packages "$extra"} -F $T/resources.ap_
root=$(pwd)
cat > $T/generated-test-resources/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/$T/resources.ap_
android_custom_package=com.branetra.bigtree
PROPS
if [ ! -f $T/tls/server.p12 ]; then
  mkdir -p $T/tls
  keytool -genkeypair -noprompt -alias backend -keyalg RSA -keysize 2048 -validity 3650 \
    -dname CN=backend.example -ext SAN=dns:backend.example,dns:api.example -keystore $T/tls/server.p12 \
    -storetype PKCS12 -storepass changeit -keypass changeit >/dev/null 2>&1
fi
