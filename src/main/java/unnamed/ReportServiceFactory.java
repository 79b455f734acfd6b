/*
 * Dagger factory that returns a newly built ReportService from each get(), with every dependency
 * set by the members injector before it is handed out.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ReportServiceFactory implements Factory<ReportService> {
  private final MembersInjector<ReportService> membersInjector;

  public ReportServiceFactory(
      MembersInjector<ReportService> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ReportService get() {      
    return createReportService();
  }

  public ReportService createReportService() {    
    // ReportService has a no-argument constructor, so all wiring happens in this injection step.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ReportService());
  }

  public static Factory<ReportService> create(
      MembersInjector<ReportService> membersInjector) {
    return new ReportServiceFactory(membersInjector);
  }
}
