/*
 * Mutable record of six fields: the ints Id, Favorite and Type, each initialised to 0, and the
 * strings Questions, Answers and Options, which stay null until set. Either the full constructor
 * or the individual setters fill them.
 */
package com.soldazo.dune.indiagk.dataholder;

public class UpdateQuestionAndAnswerViewHolder
{
	private int Id = 0;
	private int Favorite = 0;
	private int Type = 0;
	private String Questions;
	private String Answers;
	private String Options;

	public UpdateQuestionAndAnswerViewHolder()
	{

	}

	/**
	 * Parameters interleave types: Id, Questions, Answers, Favorite, Options, Type. Because Id,
	 * Favorite and Type are all int, a call with these values in the wrong positions still
	 * compiles.
	 */
	public UpdateQuestionAndAnswerViewHolder(int Id, String Questions, String Answers, int Favorite, String Options, int Type)
	{
		this.Id = Id;
		this.Questions = Questions;
		this.Answers = Answers;
		this.Favorite = Favorite;
		this.Options = Options;
		this.Type = Type;
	}

	public int getId()
	{
		return Id;
	}

	public void setId(int Id)
	{
		this.Id = Id;
	}

	public String getQuestions()
	{
		return Questions;
	}

	public void setQuestions(String Questions)
	{
		this.Questions = Questions;
	}

	public String getAnswers()
	{
		return Answers;
	}

	public void setAnswers(String Answers)
	{
		this.Answers = Answers;
	}

	/**
	 * Favorite is held as an int, and this class places no range on its value.
	 */
	public int getFavorite()
	{
		return Favorite;
	}

	public void setFavorite(int Favorite)
	{
		this.Favorite = Favorite;
	}

	public String getOptions()
	{
		return Options;
	}

	public void setOptions(String Options)
	{
		this.Options = Options;
	}

	public int getType()
	{
		return Type;
	}

	public void setType(int Type)
	{
		this.Type = Type;
	}
}
