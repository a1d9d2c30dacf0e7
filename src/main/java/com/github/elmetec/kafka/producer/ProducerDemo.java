/*
 * Shows three ways to send one string record to "Topic": without checking the result, blocking on
 * the returned future, and with a logging callback. Each send method builds a new producer from
 * the broker list in KafkaConstant and closes it with try-with-resources after its single send.
 */
package com.github.elmetec.kafka.producer;

import com.github.elmetec.kafka.KafkaConstant;

import java.util.Properties;
import java.util.stream.Collectors;

import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.ProducerConfig;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProducerDemo {

    private static final Logger log = LoggerFactory.getLogger(ProducerDemo.class);

    public KafkaProducer<String, String> createProducer() {
        Properties kafkaProps = new Properties();
        kafkaProps.put(ProducerConfig.BOOTSTRAP_SERVERS_CONFIG,
                KafkaConstant.kafkaIpList.stream().map(s -> s + ":9092").collect(Collectors.joining(",")));
        kafkaProps.put(ProducerConfig.KEY_SERIALIZER_CLASS_CONFIG,
                "org.apache.kafka.common.serialization.StringSerializer");
        kafkaProps.put(ProducerConfig.VALUE_SERIALIZER_CLASS_CONFIG,
                "org.apache.kafka.common.serialization.StringSerializer");

        return new KafkaProducer<>(kafkaProps);
    }

    public void simpleSendMessage() {
        try (KafkaProducer<String, String> producer = createProducer()) {
            // Closing waits for the broker but never reads the result, so only errors raised before queuing are
            // caught; delivery failures go unseen.
            producer.send(createProducerMessage("Topic", "value"));
        } catch (Exception e) {
            log.error("Log message error, exception is ", e);
        }
    }

    public void syncSendMessage() {
        try (KafkaProducer<String, String> producer = createProducer()) {
            // get() blocks until the broker acknowledges or fails, so delivery errors reach the
            // catch wrapped in an ExecutionException.
            producer.send(createProducerMessage("Topic", "value")).get();
        } catch (Exception e) {
            log.error("Send message sync error, exception is ", e);
        }
    }

    public void asyncSendMessage() {
        // No catch here: synchronous send errors reach the caller, delivery failures only the
        // callback.
        try (KafkaProducer<String, String> producer = createProducer()) {
            // Closing the producer waits for pending sends, so the callback has run before this
            // method returns.
            producer.send(createProducerMessage("Topic", "value"), new DemoProducerCallback());
        }
    }

    private ProducerRecord<String, String> createProducerMessage(String topic, String value) {
        // The record has no key, so the producer's partitioner picks the partition.
        ProducerRecord<String, String> record = new ProducerRecord<>(topic, value);
        return record;
    }

}
