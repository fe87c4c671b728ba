/*
 * Mutable holder pairing two strings; getName and setName read and write the categoryList field,
 * and getCount and setCount read and write questionCount.
 */
package com.soldazo.dune.indiagk.dataholder;

public class CategoryListHolder
{
	private String categoryList;
	private String questionCount;

	/**
	 * Both strings stay null until the setters run.
	 */
	public CategoryListHolder()
	{

	}

	public CategoryListHolder(String categoryList, String questionCount)
	{
		this.categoryList = categoryList;
		this.questionCount = questionCount;
	}

	public String getName()
	{
		return categoryList;
	}

	public void setName(String categoryList)
	{
		this.categoryList = categoryList;
	}

	public String getCount()
	{
		return questionCount;
	}

	public void setCount(String questionCount)
	{
		this.questionCount = questionCount;
	}
}
