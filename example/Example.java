import com.github.elmetec.kafka.producer.ProducerDemo;

/** Sends "value" to "Topic" the three ways. */
public class Example {

    public static void main(String[] args) {
        ProducerDemo demo = new ProducerDemo();
        demo.simpleSendMessage();
        demo.asyncSendMessage();
        demo.syncSendMessage();
    }
}
