#!/usr/bin/env bash
# Makes the cloud stand-in's TLS identity for the app's https URLs, once per build folder: a
# self-signed key for every host name in stubs/hosts (standin-tls.p12, which standin.CloudServer
# serves with) and a trust store that holds only its certificate (standin-trust.p12, which the
# tests' JVM trusts in place of the system's). Both have the password "standin".
set -euo pipefail
T=$1
keytool=$2/bin/keytool
base=$(cd "$(dirname "$0")/.." && pwd)
[ -f "$T/standin-trust.p12" ] && exit 0
mkdir -p "$T"
rm -f "$T/standin-tls.p12" "$T/standin.crt"
names=$(awk '!/^#/ && NF > 1 {print "dns:" $2}' "$base/stubs/hosts" | paste -sd, -)
"$keytool" -genkeypair -alias cloud -keyalg RSA -keysize 2048 -validity 3650 -dname CN=heating-cloud-standin \
    -ext "SAN=$names" -storetype PKCS12 -keystore "$T/standin-tls.p12" -storepass standin
"$keytool" -exportcert -alias cloud -keystore "$T/standin-tls.p12" -storepass standin -file "$T/standin.crt"
"$keytool" -importcert -noprompt -alias cloud -file "$T/standin.crt" -storetype PKCS12 \
    -keystore "$T/standin-trust.p12" -storepass standin
