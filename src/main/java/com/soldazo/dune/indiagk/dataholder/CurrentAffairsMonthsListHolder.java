/*
 * Mutable holder pairing the string monthsList with an int type; after the no-argument constructor
 * they are null and zero.
 */
package com.soldazo.dune.indiagk.dataholder;

public class CurrentAffairsMonthsListHolder
{
	private String monthsList;
	private int type;

	public CurrentAffairsMonthsListHolder()
	{

	}

	public CurrentAffairsMonthsListHolder(String monthsList, int type)
	{
		this.monthsList = monthsList;
		this.type = type;
	}

	/**
	 * getQuestion and setQuestion read and write the monthsList field.
	 */
	public String getQuestion()
	{
		return monthsList;
	}

	public void setQuestion(String monthsList)
	{
		this.monthsList = monthsList;
	}

	public int getType()
	{
		return type;
	}

	public void setType(int type)
	{
		this.type = type;
	}
}
