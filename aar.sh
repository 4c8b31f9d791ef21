#!/bin/bash
# Unpacks the AARs that Maven resolved into target/classes and builds R and the resource APK with aapt.
set -e
t=target
mkdir -p $t/aar $t/r
res=() pkgs=
for a in $(sed -n 's/.*:aar=//p' $t/deps.properties); do
  d=$t/aar/$(basename $a .aar)
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d $t/classes
  if [ -d $d/res/values ]; then
    res+=(-S $d/res)
    pkgs+=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml):
  fi
done
aapt package -f -m --auto-add-overlay --extra-packages ${pkgs%:} -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/r -F $t/res.apk
javac -nowarn -d $t/classes $(find $t/r -name R.java)
