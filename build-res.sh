#!/usr/bin/env bash
# Run by Maven (generate-sources). Unpacks the AARs Maven resolved, links all resources with
# Debian's aapt (apt-get install -y aapt android-framework-res unzip), writes R.java for the app and
# for each library package, puts AAR classes on the class path, and tells Robolectric where
# the resource apk is. Usage: build-res.sh <basedir>
set -euo pipefail
B=$1; T=$B/target; FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && command -v unzip >/dev/null && [ -f "$FW" ] || { echo "needs: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
MAIN=$(cat "$T/aars-main.txt"); ALL=$(cat "$T/aars-all.txt")   # ':'-separated, from dependency:build-classpath
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"
RES=() PKGS=()
for aar in ${ALL//:/ }; do
  d=$T/aar/$(basename "$aar" .aar); unzip -qo "$aar" -d "$d"; mkdir -p "$d/classes"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$d/classes"; done
  # AAR classes onto Maven's class paths: main AARs into target/classes, test-only ones
  # (androidx.test:monitor, espresso-idling-resource, from Robolectric) into target/test-classes
  case ":$MAIN:" in *":$aar:"*) out=$T/classes ;; *) out=$T/test-classes ;; esac
  cp -r "$d/classes/." "$out/"
  [ "$out" = "$T/classes" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  # an R class only for libraries whose code uses one
  grep -rqa "${pkg//.//}/R\\$" "$d/classes" && PKGS+=("$pkg")
  if [ -d "$d/res" ]; then
    # aapt2-isms that aapt (v1) rejects
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    RES+=(-S "$d/res")
  fi
done
APP_PKG=$(grep -o 'package="[^"]*"' "$B/src/main/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${RES[@]}" -A "$B/src/main/assets" \
  -I "$FW" -J "$T/generated-sources/r" -F "$T/resources.ap_" ${EXTRA:+--extra-packages "$EXTRA"}
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "build-res: linked $((${#RES[@]} / 2)) AAR res dirs; R for $APP_PKG + ${#PKGS[@]} library packages"
