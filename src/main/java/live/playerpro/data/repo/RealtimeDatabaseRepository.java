package live.playerpro.data.repo;

import live.playerpro.data.remote.firebase.RealtimeDatabaseDataSource;

/**
 * Keeps the given data source; declares no methods beyond holding that reference.
 */
public final class RealtimeDatabaseRepository {

    public final RealtimeDatabaseDataSource realtimeDatabaseDataSource;

    public RealtimeDatabaseRepository(RealtimeDatabaseDataSource realtimeDatabaseDataSource) {
        this.realtimeDatabaseDataSource = realtimeDatabaseDataSource;
    }
}
