/*
 * JPA entity mapped to table gspstreamchannel, holding one message channel's binding and ownership
 * settings; Lombok generates its accessors, equals and hashCode.
 */
package com.caldanor.edp.stream.center.api;

import com.caldanor.edp.stream.common.entity.Isolation;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Entity
@Table(name = "gspstreamchannel")
@Data
public class MessageChannel implements Serializable, Cloneable {
	@Id
	private String id;

	private String direction;
	private String binder;
	private String destination;
	private String messageGroup;

	/**
	 * Stored as a text column instead of the default string column type; the handler field below
	 * does the same.
	 */
	@Column(columnDefinition = "text")
	private String detailProperties;

	private String handlerType;
	@Column(columnDefinition = "text")
	private String handler;

	private String serviceUnit;

	private boolean requireDelete;

	private Isolation isolation;

	private boolean isSys;

	private String creator;
	private Date createdTime;

	private String lastModifier;
	private Date lastModifiedTime;

	/**
	 * Object.clone makes a shallow copy, so the copy shares its Date instances with this object.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return (MessageChannel) super.clone();
	}
}
