#!/usr/bin/env bash
# Android part of the Maven build (run by exec-maven-plugin in generate-sources):
# unpacks the AARs that Maven copied to target/aars onto the class paths, and compiles
# src/main/res with the AARs' res into one resource table with Debian's aapt2 (package aapt).
# aapt2, not aapt v1: v1 wants attr as type 0x01, while the checked-in R classes, which
# res/values/public.xml pins, give anim that id.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
t=$root/target
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/aar" "$t/aar-res" "$t/flat" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r" "$t/r"

extra=()
res=()
for f in "$t"/aars/*.aar; do
  n=$(basename "$f" .aar)
  d=$t/aar/$n
  if [ ! -f "$d/.done" ] || [ "$f" -nt "$d/.done" ]; then
    rm -rf "$d" && mkdir -p "$d" && (cd "$d" && unzip -q -o "$f")
    dest=$t/classes
    case $n in androidx.test*) dest=$t/test-classes ;; esac
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd "$dest" && unzip -qq -o "$j" && rm -f module-info.class META-INF/MANIFEST.MF META-INF/*.SF META-INF/*.RSA META-INF/*.DSA)
    done
    if [ -d "$d/res" ]; then
      rm -rf "$t/aar-res/$n" && cp -r "$d/res" "$t/aar-res/$n"
      python3 "$root/build/fix_aar_res.py" "$t/aar-res/$n"
      aapt2 compile --dir "$t/aar-res/$n" -o "$t/flat/$n.flata"
    fi
    touch "$d/.done"
  fi
  case $n in androidx.test*) continue ;; esac
  [ -f "$t/flat/$n.flata" ] && res+=(-R "$t/flat/$n.flata")
  if [ -s "$d/R.txt" ]; then
    extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

pkgs=$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)
rm -rf "$t/r" "$t/flat/app.flata" && mkdir -p "$t/r"
aapt2 compile --dir "$root/src/main/res" -o "$t/flat/app.flata"
# The first library is the base; the others and then the app are overlays, so the app wins.
aapt2 link -o "$t/resources.ap_" -I "$fw" --manifest "$root/src/main/AndroidManifest.xml" \
  --auto-add-overlay --no-version-vectors --java "$t/r" --extra-packages "$pkgs" \
  "${res[1]}" "${res[@]:2}" -R "$t/flat/app.flata"
# The checked-in R classes stand (the app's and its base module's keep their pinned ids); aapt's own copies go.
rm -rf "$t/r/vn/com/rennelor" "$t/r/vn/com/braretro" "$t/r/com/zeugmasolutions"
rm -rf "$t/generated-sources/r" && cp -r "$t/r" "$t/generated-sources/r"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=vn.com.rennelor
PROPS
