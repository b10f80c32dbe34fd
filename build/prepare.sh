#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the AARs, links the resources with Debian's
# aapt into R classes and the resource package Robolectric reads, and makes the link service's
# certificate and hosts file for the stand-in server (stubs/linkservice).
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/aar-res
res_args=() packages=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar); dir=$T/aar-res/$name
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null || true
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes -x 'META-INF/*'
  done
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
      -e 's/<id name="([^"]*)"\/>/<item type="id" name="\1"\/>/g' {} +
    find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -e 's/"@id\//"@+id\//g' {} +
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I $FRAMEWORK -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.valreren.enlazar
PROPS
# The stand-in link service: both host names resolve to this machine and its certificate is trusted.
printf '127.0.0.1 localhost links.example shortlinks.example\n::1 localhost\n' > $T/hosts
if [ ! -f $T/truststore.p12 ]; then
  keytool -genkeypair -alias linkservice -keyalg RSA -keysize 2048 -validity 3650 -dname CN=links.example \
    -ext SAN=dns:links.example,dns:shortlinks.example,dns:localhost -storetype PKCS12 \
    -keystore $T/linkservice.p12 -storepass changeit -keypass changeit
  keytool -exportcert -alias linkservice -keystore $T/linkservice.p12 -storepass changeit -file $T/linkservice.crt
  keytool -importcert -noprompt -alias linkservice -file $T/linkservice.crt -storetype PKCS12 \
    -keystore $T/truststore.p12 -storepass changeit
fi
