package com.caldanor.edp.aif.common;

import com.caldanor.edp.aif.common.entity.impl.GeneralTextEntity;

import java.util.ArrayList;
import java.util.List;
import javax.persistence.EntityManager;
import javax.persistence.TypedQuery;

/**
 * JPQL reads behind the aif and bif caches' database loaders: values go in as positional
 * parameters (?1, ?2, ...).
 */
public final class EntityQueryHelper {
	private EntityQueryHelper() {
	}

	public static <T> List<T> list(EntityManager entityManager, Class<T> type, String jpql, Object... params) {
		TypedQuery<T> query = entityManager.createQuery(jpql, type);
		for (int i = 0; i < params.length; i++) {
			query.setParameter(i + 1, params[i]);
		}
		return new ArrayList<>(query.getResultList());
	}

	public static List<String> ids(EntityManager entityManager, String jpql, Object... params) {
		return list(entityManager, String.class, jpql, params);
	}

	/** The first match, or null when nothing matches. */
	public static <T> T first(EntityManager entityManager, Class<T> type, String jpql, Object... params) {
		List<T> found = list(entityManager, type, jpql, params);
		return found.isEmpty() ? null : found.get(0);
	}

	/** Carries an entity into another form of it (a slim or extended view) through its JSON; null stays null. */
	public static <T extends IJsonConvertable> T copy(IJsonConvertable from, T to) {
		if (from == null) {
			return null;
		}
		to.LoadFromJson(from.ConvertToJson());
		return to;
	}

	/** The text of a general-text row (edpaifgeneraltext), or null when there is none. */
	public static String text(EntityManager entityManager, String textId) {
		GeneralTextEntity entity = textId == null ? null : entityManager.find(GeneralTextEntity.class, textId);
		return entity == null ? null : entity.getText();
	}
}
