package unnamed;

/** A failure to read or write a stored ad config, reported by EventReporter2.reportBean. */
public class ErrorRecord extends ReportBean {
    public String key;
    public String value;
    public String tag;
    public String message;
    public String type;
}
