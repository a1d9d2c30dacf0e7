package com.github.elmetec.kafka;

import java.util.Arrays;
import java.util.List;

public interface KafkaConstant {

    String kafka1Ip = "203.0.113.1";
    String kafka2Ip = "203.0.113.2";
    /**
     * ProducerDemo appends ":9092" to each host and comma-joins them as bootstrap servers.
     * The system property kafka.hosts (hosts separated by commas) takes the place of the two above when set.
     */
    List<String> kafkaIpList = Arrays.asList(System.getProperty("kafka.hosts", kafka1Ip + "," + kafka2Ip).split(","));
    String defaultSerializer = "org.apache.kafka.common.serialization.StringSerializer";
    String defaultDeserializer = "org.apache.kafka.common.serialization.StringDeserializer";

}
