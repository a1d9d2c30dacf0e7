/*
 * Tests check that each ProducerDemo sending path puts its record on partition 0 of "Topic" on a
 * running broker, and that DemoProducerCallback writes to standard error only for a failed send.
 * assertLands places a consumer at the partition's end before the send runs, so it reads only
 * records sent afterwards, then checks the values read and that no producer thread is left.
 */
package com.github.elmetec.kafka.producer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.github.elmetec.kafka.KafkaConstant;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.common.TopicPartition;
import org.junit.Test;

public class ProducerDemoTest {

    private final ProducerDemo demo = new ProducerDemo();

    @Test
    public void createdProducerSendsCallersRecords() {
        // The producer is closed by try-with-resources because assertLands counts live producer
        // threads after the send.
        assertLands("own", () -> {
            try (KafkaProducer<String, String> producer = demo.createProducer()) {
                producer.send(new ProducerRecord<>("Topic", "own"));
            }
        });
    }

    @Test
    public void simpleSendLandsOnTopic() {
        assertLands("value", demo::simpleSendMessage);
    }

    @Test
    public void syncSendLandsOnTopic() {
        assertLands("value", demo::syncSendMessage);
    }

    @Test
    public void asyncSendLandsOnTopic() {
        assertLands("value", demo::asyncSendMessage);
    }

    @Test
    public void callbackLogsOnlyFailures() {
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Standard error is redirected with autoflush so the callback's log output reaches the
        // buffer.
        System.setErr(new PrintStream(out, true));
        // A null exception marks a successful send and must print nothing, so the captured text
        // must begin with the failure message.
        new DemoProducerCallback().onCompletion(null, null);
        new DemoProducerCallback().onCompletion(null, new IllegalStateException("broken"));
        System.setErr(err);
        assertTrue(out.toString(), out.toString().startsWith("[main] ERROR com.github.elmetec.kafka.producer"
                + ".DemoProducerCallback - send message async exception \njava.lang.IllegalStateException: broken"));
    }

    /** Fails unless send puts exactly one record, holding value, at the end of "Topic" and closes its producer. */
    private static void assertLands(String value, Runnable send) {
        TopicPartition topic = new TopicPartition("Topic", 0);
        try (KafkaConsumer<String, String> consumer = new KafkaConsumer<String, String>(Map.of(
                "bootstrap.servers", KafkaConstant.kafkaIpList.get(0) + ":9092",
                "key.deserializer", KafkaConstant.defaultDeserializer,
                "value.deserializer", KafkaConstant.defaultDeserializer))) {
            consumer.assign(List.of(topic));
            consumer.seekToEnd(List.of(topic));
            // seekToEnd is evaluated lazily, so position forces the end offset to be fixed before
            // the send; otherwise the new record could fall before the resolved offset and be
            // missed.
            consumer.position(topic);
            send.run();
            List<String> values = new ArrayList<>();
            // A single poll waits up to 30 seconds and returns once records arrive.
            consumer.poll(Duration.ofSeconds(30)).forEach(record -> values.add(record.value()));
            assertEquals(List.of(value), values);
            // Kafka producer network threads have names starting with "kafka-producer", so a count
            // of zero shows the producer was closed.
            assertEquals(0, Thread.getAllStackTraces().keySet().stream()
                    .filter(thread -> thread.getName().startsWith("kafka-producer")).count());
        }
    }
}
