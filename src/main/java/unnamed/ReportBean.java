package unnamed;

/** A bean that EventReporter2.reportBean sends as it stands: its non-null fields become the event's fields. */
public class ReportBean {
}
