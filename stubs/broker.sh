#!/usr/bin/env bash
# Runs the real Apache Kafka broker on localhost:9092 with a fresh log folder. Given a command, runs it
# from the caller's folder once the broker listens, then stops the broker.
set -e
cd "$(dirname "$0")"
mvn -q dependency:build-classpath -Dmdep.outputFile=target/cp
cp=$(cat target/cp)
rm -rf target/logs
java -cp "$cp" kafka.tools.StorageTool format -t "$(java -cp "$cp" kafka.tools.StorageTool random-uuid)" -c broker.properties
[ $# = 0 ] && exec java -cp "$cp" kafka.Kafka broker.properties
java -cp "$cp" kafka.Kafka broker.properties > target/broker.log 2>&1 &
trap "kill $!; wait" EXIT
timeout 60 bash -c 'until echo > /dev/tcp/localhost/9092; do sleep 1; done' 2> /dev/null
cd "$OLDPWD"
"$@"
