# Unpacks the AARs and links all resources into R.java and target/res.apk.
set -e
mkdir -p target/r
cd target
for a in dependency/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d classes
  p=$p:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
  [ ! -d $d/res ] || r="$r -S $d/res"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $r --extra-packages ${p#:} -I /usr/share/android-framework-res/framework-res.apk -J r -F res.apk
