package com.caldanor.edp.bef.core.be;

import com.caldanor.edp.bef.api.event.save.AfterSaveEventArgs;
import com.caldanor.edp.bef.api.event.save.BeforeSaveEventArgs;
import com.caldanor.edp.bef.api.event.save.SaveEventArgs;
import com.caldanor.edp.bef.engine.core.lcp.BeTestData;
import com.caldanor.edp.bef.spi.event.saveactionevent.IBefSaveEventListener;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Component;

import javax.sql.DataSource;
import java.util.ArrayList;
import java.util.List;

/**
 * Records the save events of the test entity, and how many orders were stored before each save; the
 * records are shared, as the program finds its listeners in whichever test context started last.
 */
@Component
class SaveEventRecorder implements IBefSaveEventListener {
	static final List<SaveEventArgs> events = new ArrayList<>();
	static final List<Integer> rowsAtBefore = new ArrayList<>();
	@Autowired
	private DataSource dataSource;

	@Override
	public void beforeSave(BeforeSaveEventArgs args) {
		if (BeTestData.CONFIG_ID.equals(args.getBeType())) {
			events.add(args);
			rowsAtBefore.add(new JdbcTemplate(dataSource).queryForObject("select count(*) from bef1_order", Integer.class));
		}
	}

	@Override
	public void afterSave(AfterSaveEventArgs args) {
		if (BeTestData.CONFIG_ID.equals(args.getBeType())) {
			events.add(args);
		}
	}
}
