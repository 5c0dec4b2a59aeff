package unnamed;

/** Extra data that goes with one sample or ad record (AdDataHolder, SampleOutput); its content is not read here. */
public class Payload {
}
