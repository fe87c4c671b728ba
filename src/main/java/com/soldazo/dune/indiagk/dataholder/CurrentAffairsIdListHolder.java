/*
 * Mutable holder for one int Id, which is zero after the no-argument constructor.
 */
package com.soldazo.dune.indiagk.dataholder;

public class CurrentAffairsIdListHolder
{
	private int Id;

	public CurrentAffairsIdListHolder()
	{

	}

	public CurrentAffairsIdListHolder(int Id)
	{
		this.Id = Id;
	}

	public int getId()
	{
		return Id;
	}

	public void setId(int Id)
	{
		this.Id = Id;
	}
}
